package com.sysato.virgo.training.widget

/**
 * Layers of the training components in their host; a component passes its ordinal as the priority
 * to ViewHost.addView, so later layers draw above earlier ones.
 */
enum class ComponentViewPriority {
    PROGRESS,
}
