package com.talviren.ssczlib.entity

class PokerGameResponse(val games: List<PokerBean>) {
    /** A game, or (in DataUtils) a platform whose id is the service key. */
    class PokerBean(val id: String, val name: String)
}
