/*
 * Holds one download's state as a DBFlow model that saves itself when most of its fields change.
 * Setters that persist call record(), which saves only while the record flag is on and uri is
 * non-empty. Saves from progress updates are limited to one every three seconds unless progress
 * equals size. The enum accessors convert to and from the stored int ids. delete() turns recording
 * off before removing the row, so later setter calls do not save it again.
 */
package com.solnorix.downloader.provider;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.solnorix.downloader.Downloads;

@Keep
public class DownloadInfo extends BaseModel {
    private String uri;
    private String tag;
    private String extra;
    private String realUri;
    private String md5;
    private String calculatedMd5;
    private long size;
    private String filePath;
    private int redirectCount;
    private long progress;
    /**
     * These ids start at each enum's NO entry, so getStep(), getTask() and the other enum getters
     * return NO until a setter changes them.
     */
    private int stepId = Downloads.Step.NO.id;
    private int taskId = Downloads.Task.NO.id;
    private int stateId = Downloads.State.NO.id;
    private int errorId = Downloads.Error.NO.id;
    private int fileFromId = Downloads.FileFrom.NO.id;
    private String errorMsg;
    private long createTime;
    private long completeTime;
    private long costTime;
    private Throwable throwable;
    private boolean delete;

    /**
     * This only flips the flag and does not save, so values set earlier stay unsaved until the
     * next setter that calls record().
     */
    public void setRecord(boolean record) {
        this.record = record;
    }

    /**
     * Controls every save made through record(). It is false by default, so a new instance writes
     * nothing until setRecord(true) is called.
     */
    private boolean record;
    /**
     * Time of the last progress save. It starts at 0, so the first setProgress call always reaches
     * record().
     */
    private long mLastRecordProgressTime;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
        record();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
        record();
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
        record();
    }

    public String getRealUri() {
        return realUri;
    }

    public void setRealUri(String realUri) {
        this.realUri = realUri;
        record();
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
        record();
    }

    public String getCalculatedMd5() {
        return calculatedMd5;
    }

    /**
     * Unlike setMd5, this does not call record(), so the value is stored only when a later setter
     * saves the model.
     */
    public void setCalculatedMd5(String calculatedMd5) {
        this.calculatedMd5 = calculatedMd5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
        record();
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        record();
    }

    public int getRedirectCount() {
        return redirectCount;
    }

    /**
     * Does not save; the count is persisted only by the next setter that calls record().
     */
    public void setRedirectCount(int redirectCount) {
        this.redirectCount = redirectCount;
    }

    public long getProgress() {
        return progress;
    }

    /**
     * The field is updated before the throttle check, so the in-memory progress is current even
     * when the save is skipped.
     */
    public void setProgress(long progress) {
        this.progress = progress;
        // A save is skipped when progress has not reached size and the last progress save was
        // under 3000 ms ago. For example, with saves at t=0, a call at t=1 s is dropped, one at
        // t=3.1 s saves, and a call where progress equals size always saves.
        if (this.progress != size && Math.abs(mLastRecordProgressTime - System.currentTimeMillis()) < 3000) {
            return;
        }
        // The timestamp is updated even when record() then declines to save because recording is
        // off or uri is empty.
        mLastRecordProgressTime = System.currentTimeMillis();
        record();
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
        record();
    }

    /**
     * Computed from stepId on each call, so setStepId and setStep stay consistent.
     */
    public Downloads.Step getStep() {
        return Downloads.Step.valueOfId(getStepId());
    }

    /**
     * Stores only the enum's id, going through setStepId so the change is saved. The other enum
     * setters work the same way.
     */
    public void setStep(Downloads.Step step) {
        setStepId(step.id);
    }

    public int getErrorId() {
        return errorId;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
        record();
    }

    public Downloads.Error getError() {
        return Downloads.Error.valueOfId(getErrorId());
    }

    public void setError(Downloads.Error error) {
        setErrorId(error.id);
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
        record();
    }

    public Downloads.State getState() {
        return Downloads.State.valueOfId(getStateId());
    }

    public void setState(Downloads.State state) {
        setStateId(state.id);
    }

    public int getFileFromId() {
        return fileFromId;
    }

    public void setFileFromId(int fileFromId) {
        this.fileFromId = fileFromId;
        record();
    }

    public Downloads.FileFrom getFileFrom() {
        return Downloads.FileFrom.valueOfId(getFileFromId());
    }

    public void setFileFrom(Downloads.FileFrom fileFrom) {
        setFileFromId(fileFrom.id);
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
        record();
    }

    public Downloads.Task getTask() {
        return Downloads.Task.valueOfId(getTaskId());
    }

    public void setTask(Downloads.Task task) {
        setTaskId(task.id);
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        record();
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        record();
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
        record();
    }

    public long getCostTime() {
        return costTime;
    }

    /**
     * Does not call record(), like setCalculatedMd5.
     */
    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
        record();
    }

    public boolean isNewTask() {
        return newTask;
    }

    public void setNewTask(boolean newTask) {
        this.newTask = newTask;
    }

    /**
     * Defaults to true, and setNewTask never triggers a save.
     */
    private boolean newTask = true;

    private void record() {
        // TextUtils.isEmpty treats null and "" alike, so a model without a uri is never saved
        // through this path.
        if (record && !TextUtils.isEmpty(uri)) {
            save();
        }
    }

    /**
     * Lists most fields for logging. calculatedMd5, newTask and delete are not included.
     */
    @Override
    public String toString() {
        return "DownloadInfo{" +
                "uri='" + uri + '\'' +
                ", tag='" + tag + '\'' +
                ", extra='" + extra + '\'' +
                ", realUri='" + realUri + '\'' +
                ", md5='" + md5 + '\'' +
                ", size=" + size +
                ", filePath='" + filePath + '\'' +
                ", redirectCount=" + redirectCount +
                ", progress=" + progress +
                ", stepId=" + stepId +
                ", taskId=" + taskId +
                ", stateId=" + stateId +
                ", errorId=" + errorId +
                ", fileFromId=" + fileFromId +
                ", errorMsg='" + errorMsg + '\'' +
                ", createTime=" + createTime +
                ", completeTime=" + completeTime +
                ", costTime=" + costTime +
                ", throwable=" + throwable +
                ", record=" + record +
                ", mLastRecordProgressTime=" + mLastRecordProgressTime +
                '}';
    }

    @Override
    public void delete() {
        // Clearing record first means setter calls made after deletion do not save the model back.
        // The delete flag stays true and can be read through isDelete().
        record = false;
        delete = true;
        super.delete();
    }

    public boolean isDelete() {
        return delete;
    }
}
