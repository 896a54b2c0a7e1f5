/*
 * Reply of device registration carrying the uuid, empty by default.
 */
package com.lanrerio.forbes.data.entity

class DeviceRegisterEntity(val uuid: String = "")
