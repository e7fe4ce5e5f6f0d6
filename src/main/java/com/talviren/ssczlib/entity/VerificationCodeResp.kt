/*
 * Holds the picture token that the login call sends back.
 */
package com.talviren.ssczlib.entity

class VerificationCodeResp(val picToken: String)
