/*
 * The data service of User: get, save, delete.
 */
package org.valdano.warehouse.core

interface UserDataService {
    User get(String id)

    User save(User user)

    void delete(String id)
}
