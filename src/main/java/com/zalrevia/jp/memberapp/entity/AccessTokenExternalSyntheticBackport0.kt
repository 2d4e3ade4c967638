/*
 * Declares an empty class with no fields, methods, or behavior.
 */
package com.zalrevia.jp.memberapp.entity

class AccessTokenExternalSyntheticBackport0
