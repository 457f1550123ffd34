/*
 * Serializable wrapper that carries a single TrainingRecord, which may be null.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;

public class ExprienceCourseRecord implements Serializable {
        public TrainingRecord trainingRecord;
}
