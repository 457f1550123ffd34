package unnamed;

/**
 * The course a recording of raw AI data belongs to: course, type, record, name, account and
 * device serial.
 */
public class AiDataRecordInfo {
    public String courseId;
    public String courseType;
    public String remark;
    public String recordId;
    public String courseName;
    public String accountId;
    public String serial;
}
