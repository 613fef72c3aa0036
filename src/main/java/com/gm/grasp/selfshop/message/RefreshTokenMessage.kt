/*
 * Plain class with no fields, so instances carry only their type and compare by identity.
 */
package com.gm.grasp.selfshop.message

class RefreshTokenMessage
