/*
 * Runs countdowns as flows that emit each number from total down to 0, pausing after each,
 * launched in the given scope. Counting runs on Dispatchers.Default, while the second flowOn puts
 * onTick and onFinish on Dispatchers.Main; onFinish also runs if the returned Job is cancelled.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 倒计时工具类
 */
object CountdownUtil {


    /**
     * A total of 3 ticks 3, 2, 1, 0 and finishes about four seconds later; a negative total
     * finishes at once.
     */
    fun countdownCoroutines(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit , scope: CoroutineScope = GlobalScope): Job = flow {
        for (time in total downTo 0) {
            emit(time)
            delay(1000)
        }
    }.flowOn(Dispatchers.Default)
        .onEach {
            onTick(it)
        }
        .onCompletion {
            onFinish()
        }.flowOn(Dispatchers.Main)
        .launchIn(scope)



    /**
     * Same as above, with millis as the pause per step.
     */
    fun countdownCoroutines(millis :Long,total: Int,onTick: (Int)->Unit,onFinish:()->Unit, scope: CoroutineScope = GlobalScope): Job = flow {
        for(time in total downTo 0){
            emit(time)
            delay(millis)
        }
    }.flowOn(Dispatchers.Default)
        .onEach {
            onTick(it)
        }
        .onCompletion {
            onFinish()
        }.flowOn(Dispatchers.Main)
        .launchIn(scope)


}
