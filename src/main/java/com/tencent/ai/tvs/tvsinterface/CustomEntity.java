/*
 * Immutable description of a custom entity by project, type, current name and original name, with
 * a readable toString.
 */
package com.tencent.ai.tvs.tvsinterface;

import java.io.Serializable;

public class CustomEntity implements Serializable {

    /**
     * Operation codes 1 to 4 for adding, deleting, updating or covering all entities; this class
     * itself does not use them.
     */
    public static final int ENTITY_OPERATION_ADD = 1;
    public static final int ENTITY_OPERATION_DELETE = 2;
    public static final int ENTITY_OPERATION_UPDATE = 3;
    public static final int ENTITY_OPERATION_ALL = 4;

    private String projectId;
    private String type;
    private String name;
    private String originalName;

    public CustomEntity(String projectId, String type, String name, String originalName) {
        this.projectId = projectId;
        this.type = type;
        this.name = name;
        this.originalName = originalName;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // The parts are joined by full-width commas, e.g. "CustomEntity，projectId = p， type = t，
        // name = n， originalName = o".
        StringBuffer sb = new StringBuffer();
        sb.append("CustomEntity，").append("projectId = ").append(projectId).append("， ");
        sb.append("type = ").append(type).append("， ");
        sb.append("name = ").append(name).append("， ");
        sb.append("originalName = ").append(originalName);

        return sb.toString();
    }
}
