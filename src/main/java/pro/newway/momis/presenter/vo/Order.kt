/*
 * Holds only an order number and is compared by value as a data class.
 */
package pro.newway.momis.presenter.vo

data class Order(val number: Long)
