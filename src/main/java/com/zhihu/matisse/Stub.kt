/*
 * Declares an empty class Stub with no members or behavior.
 */
package com.zhihu.matisse

class Stub
