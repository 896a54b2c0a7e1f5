/*
 * Carries one doc string, empty by default.
 */
package com.lanrerio.forbes.data.entity

class SignResultEntity(val doc: String = "")
