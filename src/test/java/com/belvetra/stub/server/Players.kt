package com.belvetra.stub.server

/** Test support: other players on the server stand-in, and what the server was told about them. */
object Players {
    /** A player who signed up on another phone. */
    fun add(): Long = StubServer.newUser(false).also { StubServer.imProfile(it) }.id

    /** The player deleted their account (on their own phone); their IM account stays. */
    fun deleteAccount(id: Long) { StubServer.users.remove(id) }
    fun nickname(id: Long): String = StubServer.users[id]!!.nickname
    fun inviteCode(id: Long): String = StubServer.users[id]!!.inviteCode
    fun follows(a: Long, b: Long): Boolean = StubServer.users[a]!!.follows.contains(b)
    fun blacks(a: Long, b: Long): Boolean = StubServer.users[a]!!.blacks.contains(b)
    /** a follows b (on a's phone). */
    fun follow(a: Long, b: Long) { StubServer.users[a]!!.follows.add(b) }
    fun gold(id: Long): Long = StubServer.users[id]!!.gold
    fun signDays(id: Long): Int = StubServer.users[id]!!.signDays
    fun bankruptcyCards(id: Long): Int = StubServer.users[id]!!.bankruptcyCards
    fun reportedUsers(): List<Any?> = StubServer.reports.map { it["user_id"] }
    fun orders(id: Long): List<Map<String, Any>> = StubServer.orders.filter { it["user_id"] == id }
    fun giftsTo(id: Long): Int = StubServer.giftLog.count { it["recv_user_id"] == id }

    /** A gift (mall prop) a new player sent to this one, daysAgo days ago. */
    fun gift(to: Long, propId: Int, daysAgo: Long = 0) {
        StubServer.give(StubServer.newUser(false), listOf(to.toString()), propId, 1, StubServer.Req())
        StubServer.giftLog.last()["create_time"] = (System.currentTimeMillis() / 1000 - daysAgo * 86400).toInt()
    }
    fun setGold(id: Long, gold: Long) { StubServer.users[id]!!.gold = gold }
    /** The user binds another one's invite code (on their own phone). */
    fun bindCode(id: Long, by: Long) { StubServer.users[id]!!.boundTo = StubServer.users[by]!!.inviteCode }
}
