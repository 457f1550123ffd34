/*
 * Extra data attached to an onboarding node: a finer step code, a content id and guide progress.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class NodeExtend implements Serializable {
    public String stepCode; // 更多细分节点
    public String contentId; // idPath
    public MemberGuideStep guideStep; // 引导进度
}
