/*
 * Response envelope: a status code, an optional message and a typed payload.
 */
package com.talviren.ssczlib.entity

class HttpRootResult<T>(val code: Int, val msg: String?, val data: T)
