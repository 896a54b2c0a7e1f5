/*
 * Takes any value as a suspend call and returns without acting on it.
 */
package com.lanrerio.forbes.ui.news

class PvCollector() {
    suspend fun collect(value: Any) {
    }
}
