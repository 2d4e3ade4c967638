package com.zalrevia.jp.memberapp.ui.healthyhabits

import com.zalrevia.jp.memberapp.CurvesError
import kotlin.jvm.internal.Ref

// Stores the reported error in the shared reference.
internal class ProteinScoreEditDialogErrorSetter(
    private val error: Ref.ObjectRef<CurvesError?>
) : (CurvesError) -> Unit {
    override fun invoke(err: CurvesError) {
        // Each call overwrites the previous value, so only the last reported error is kept.
        this.error.element = err
    }
}
