/*
 * Declares an abstract, memberless subclass of BaseController that cannot be instantiated
 * directly.
 */
package org.valdano.warehouse.api

import org.valdano.warehouse.core.BaseController

abstract class BaseApiController extends BaseController {
}
