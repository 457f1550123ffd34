/*
 * Serializable pair of welcome text and animation URL, copied onto CourseInfo by LiveStartResp.
 */
package com.sysato.virgo.live.model

import java.io.Serializable

class WelcomeMessage(val text: String, val animationUrl: String) :
    Serializable
