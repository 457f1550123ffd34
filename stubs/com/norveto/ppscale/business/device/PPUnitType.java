package com.norveto.ppscale.business.device;

/**
 * Plain stand-in for the body-fat scale vendor SDK (com.norveto.ppscale): the weight unit.
 * Only the unit the app's code names.
 */
public enum PPUnitType {
    Unit_KG
}
