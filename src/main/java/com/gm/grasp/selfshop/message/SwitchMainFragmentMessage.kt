/*
 * Message carrying one fragment tag string as its only value.
 */
package com.gm.grasp.selfshop.message

data class SwitchMainFragmentMessage(val fragmentTag: String)
