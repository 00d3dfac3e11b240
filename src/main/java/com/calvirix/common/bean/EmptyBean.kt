/*
 * Class with no fields or methods, so its instances carry no data.
 */
package com.calvirix.common.bean

class EmptyBean
