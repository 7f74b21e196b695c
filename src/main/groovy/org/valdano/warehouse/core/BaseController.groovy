/*
 * The base of the application's controllers.
 */
package org.valdano.warehouse.core

abstract class BaseController {
}
