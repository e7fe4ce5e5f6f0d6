/*
 * Login fields: username, password, the typed image code and the picture token.
 */
package com.talviren.ssczlib.entity

class LoginReq(val username: String, val password: String, val imgCode: String, val picToken: String)
