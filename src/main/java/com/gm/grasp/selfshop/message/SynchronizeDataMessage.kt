/*
 * Empty message class with no fields, so only its type carries meaning.
 */
package com.gm.grasp.selfshop.message

class SynchronizeDataMessage
