/*
 * Runs the system ping command for owner.url and parses its output as it arrives, storing reply
 * times, average and packet loss on the owner and emitting intents through the requester. An
 * unreachable or unknown host, or total loss, emits an error action and ends the run early. After
 * a normal finish, jitter is emitted together with the loss figure, and the shared running flag is
 * cleared. Jitter is the mean absolute difference between consecutive reply times.
 */
package com.my.speedtestlibrary

import androidx.activity.result.c_2
import internet.speedtest.connection.network.ui.main.speedtest.PingCountIntent
import internet.speedtest.connection.network.ui.main.speedtest.SpeedRequester
import internet.speedtest.connection.network.ui.main.speedtest.TestJitterAndLossProgress
import internet.speedtest.connection.network.ui.main.speedtest.TestPingErrorAction
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.math.abs

class PingCoroutine(private val owner: PingTest) {

   suspend fun run(){
       val processBuilder = ProcessBuilder("ping","${c_2.h(owner.pingCount, "-c ")}",owner.url)
       val requester= owner.requester
       // Merging stderr into stdout lets the same loop see failure messages such as unknown host
       // errors.
       processBuilder.redirectErrorStream(true)
       owner.running = true
       val process: Process
       process = processBuilder.start()
       val reader = BufferedReader(InputStreamReader(process.inputStream))

       var line:String? = null
       var jitter =-1
       // The loop also ends when owner.running is cleared elsewhere; the jitter report below then
       // runs only while running is still true, and otherwise ping is stopped at once.
       while (reader.readLine().also { line= it } != null && owner.running) {

           if (line?.contains("icmp_seq") == true) {
               try {
                   val timeSplit = line!!.split(" ").toTypedArray()
                   // For a reply like "64 bytes from h: icmp_seq=1 ttl=57 time=12.4 ms", the
                   // second-to-last token is "time=12.4", which gives 12.4.
                   owner.pingTime = timeSplit[timeSplit.size - 2].replace(
                       "time=",
                       ""
                   ).toDouble()
                   owner.requester?.let { (it.speedRequester as SpeedRequester).emit(PingCountIntent().also { intent -> intent.ping= owner.pingTime.toInt() }) }

                   owner.pingTimes.add(owner.pingTime.toInt())
               } catch (e: Exception) {
                   e.printStackTrace()
               }
           }
           // summary line: "rtt min/avg/max/mdev = ..."
           if(line?.startsWith("rtt ")== true) {
               // Splitting "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms" on "/" puts the average
               // "12.3" at index 4.
               owner.averagePing = line!!.split("/").toTypedArray()[4].toDouble()
               owner.requester?.let { (it.speedRequester as SpeedRequester).emit(PingCountIntent().also { intent -> intent.ping= owner.averagePing.toInt() }) }

               break
           }

           if (line?.contains("packet loss")==true && !line!!.contains("100% packet loss")) {
               try {
                   val split = line!!.split(",").toTypedArray()
                   // From "4 packets transmitted, 4 received, 0% packet loss" the third
                   // comma-separated part gives 0; a malformed line stores -1 instead.
                   owner.packetLoss=split[2].trim().split("%").toTypedArray()[0].toInt()
               } catch (e: Exception) {
                   owner.packetLoss=-1
               }
           }
           else if(line?.contains("Unreachable")==true || line?.contains("Unknown")==true || line?.contains("100% packet loss")==true){
               owner.requester?.let { (it.speedRequester as SpeedRequester).emit(TestPingErrorAction().also { action -> action.error= "Unreachable/Unknown server" }) }
               reader.close()
               process.destroy()
               owner.running = false
               return
           }
       }

       if (owner.running) {
           process.waitFor()
           reader.close()
           process.destroy()

           try {
               val differenceArray = ArrayList<Int>()
               val values = owner.pingTimes
               for (i in values.indices) {
                   if (i < values.size - 1) {
                       differenceArray.add(abs(values[i] - values[i + 1]))
                   }
               }

               var sum = 0
               for (i in differenceArray) {
                   sum += i
               }
               // Times [20, 25, 22] give differences [5, 3] and a jitter of 8 / 2 = 4 by integer
               // division. With fewer than two times this divides by zero and jitter stays -1.
               jitter = sum / differenceArray.size
           } catch (e: Exception) {
               jitter = -1
           }
           owner.requester?.let {
               (it.speedRequester as SpeedRequester).emit(TestJitterAndLossProgress().also { progress ->
                   progress.jitter= jitter
                   progress.loss= owner.packetLoss
               })
           }

           owner.running = false
       } else {
           reader.close()
           process.destroy()
       }
   }

}

/**
 * readLine and waitFor block the calling thread, so the caller's dispatcher decides which thread
 * is held while ping runs.
 */
suspend fun PingTest.start() = PingCoroutine(this).run()
