/*
 * Empty plain class with no members, so instances carry no data and compare by identity.
 */
package com.gm.grasp.selfshop.message

class SettlementCancelMessage {

}
