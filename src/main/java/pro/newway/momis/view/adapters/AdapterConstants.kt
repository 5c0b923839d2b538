/*
 * View type codes that adapters use to tell row kinds apart.
 */
package pro.newway.momis.view.adapters

object AdapterConstants {
    val LOADING = 0
    val VISIT_CARD = 1
     val MEDICINE = 2
     val PHARMACY = 3
}
