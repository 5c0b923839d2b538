package pro.newway.momis.commons.animators

import android.support.v7.widget.DefaultItemAnimator

/**
 * Rows added to the list fade in: DefaultItemAnimator starts an added row at alpha 0 and animates
 * it to 1, and moves the rows below it aside.
 */
class FadeInAnimator : DefaultItemAnimator()
