/*
 * Message pairing an integer progress value with a string for the current download.
 */
package com.gm.grasp.selfshop.message

data class UpdateProgressBarMessage(val progress: Int, val currentDownload: String)
