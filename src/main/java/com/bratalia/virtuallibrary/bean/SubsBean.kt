/*
 * Immutable record of one subscription: expiry, limit and traffic counters as Long, plus status,
 * links and URL.
 */
package com.bratalia.virtuallibrary.bean

data class SubsBean(
    val expire: Long,
    val data_limit: Long,
    val data_limit_reset_strategy: String,
    val username: String,
    val status: String,
    val used_traffic: Long,
    val lifetime_used_traffic: Long,
    val links: List<String>,
    val subscription_url: String
) {
    /**
     * Matches the generated toString, except that string fields are wrapped in single quotes.
     */
    override fun toString(): String {
        return "SubsBean(expire=$expire, data_limit=$data_limit, data_limit_reset_strategy='$data_limit_reset_strategy', username='$username', status='$status', used_traffic=$used_traffic, lifetime_used_traffic=$lifetime_used_traffic, links=$links, subscription_url='$subscription_url')"
    }
}
