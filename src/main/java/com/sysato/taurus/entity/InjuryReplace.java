/*
 * Serializable mapping from one injury to its list of movement replacements.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class InjuryReplace implements Serializable {
    public String injury;
    public List<MovementReplace> replaceMovements;
}
