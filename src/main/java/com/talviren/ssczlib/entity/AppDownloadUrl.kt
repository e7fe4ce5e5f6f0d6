/*
 * Carries a download URL parsed from a JSON response.
 */
package com.talviren.ssczlib.entity

class AppDownloadUrl(val url: String)
