/*
 * Adapts a plain function into an Observer of ProteinScoreData lists, and onChanged forwards each
 * list to that function. Equality and hash code are delegated to the wrapped function, so two
 * adapters around the same function compare as equal.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/*** リスト監視用オブザーバー */
private class ProteinScoreObserverAdapter(private val function: (List<ProteinScoreData>) -> Unit) :
Observer<List<ProteinScoreData>>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: List<ProteinScoreData>) {
function.invoke(t)
    }
    override fun equals(other: Any?): Boolean {
return other is Observer<*> && other is FunctionAdapter && functionDelegate== other.functionDelegate
}
    override fun hashCode(): Int {
return functionDelegate.hashCode()
}
}
