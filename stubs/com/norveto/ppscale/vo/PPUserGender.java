package com.norveto.ppscale.vo;

/**
 * Plain stand-in for the body-fat scale vendor SDK (com.norveto.ppscale): the user's gender.
 */
public enum PPUserGender {
    PPUserGenderFemale, PPUserGenderMale
}
