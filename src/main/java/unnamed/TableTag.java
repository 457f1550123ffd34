/*
 * Value wrapper around a TrueType table tag string, with three predefined constants and a factory
 * for any other tag. equals and hashCode use only the name. A tag from getValue therefore equals
 * the constant with the same name and works as a map key.
 */
package unnamed;

/**
 * 表记录类，封装了表的TAG。
 *
 */
public final class TableTag {

    /**
     * 表的目录,Table Directory.
     */
    public static final TableTag TABLE_DIRECTORY = new TableTag("tableDirectory");
    public static final TableTag NAME = new TableTag("name");
    public static final TableTag OS_2 = new TableTag("OS/2");

    /**
     * 表的TAG,如"name","OS/2"....
     */
    private final String name;

    /**
     * 私有构造函数，外部通过getValue获取实例。
     * 
     * @param name,表的TAG
     */
    private TableTag(String name) {
        this.name = name;
    }

    /**
     * 返回TableTag的实例
     * 
     * @param colorTag,
     *            表的TAG
     * @return TableTag的实例
     */
    public static TableTag getValue(String colorTag) {
        if (colorTag == null) {
            throw new IllegalArgumentException("A TrueType font table name must not be null");
        }
        // A new instance is created on every call, so tags must be compared with equals, not ==.
        return new TableTag(colorTag);
    }

    /**
     * 相等判断.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TableTag)) {
            return false;
        }
        TableTag tTable = (TableTag) obj;
        // name is never null, because getValue rejects null and the constants pass literals.
        return name.equals(tTable.getName());
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
