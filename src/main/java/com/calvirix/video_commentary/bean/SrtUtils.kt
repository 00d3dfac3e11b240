/*
 * Converts between SRT subtitle text and lists of SrtEntity. parseSrtFile reads the whole file,
 * splits it on blank lines into cue blocks, and builds one entity from each block's number, time
 * line and text. saveSrt2File writes entities back in the same number, time line and text layout.
 * Both directions share private extensions that turn "HH:MM:SS,mmm" timestamps into milliseconds
 * and back.
 */
package com.calvirix.video_commentary.bean

import com.calvirix.video_commentary.utils.NumberUtils
import java.io.File

// SRT parse/serialize
object SrtUtils {

    /**
     * Pads to two digits: 7 becomes "07", and 12 stays "12".
     */
    private fun Long.toDoubleDigit(): String {
        return if (this <10) {
            "0$this"
        } else this.toString()
    }

    /**
     * srt时间格式： 00:01:45,635 --> 00:01:46,292
     * 99:99:99,999
     * 时 分 秒 ：毫秒
     */
    private fun String.convertTime2Ms(): Long {
        // A missing part throws, and parseSrtFile catches it; for example, "00:01:45,635" gives
        // 60000 + 45000 + 635 = 105635.
        val timeU = this.split(":")
        val hour = timeU[0].toLong() * 3600 * 1000
        val minute = timeU[1].toLong() * 60 * 1000
        val timeS = timeU[2].split(",")
        val second = timeS[0].toLong() * 1000
        return hour + minute + second + timeS[1].toLong()
    }

    private fun Long.convertTime2Str(): String {
        // 105635 gives second 45, minute 1, hour 0 and ms 635, which is "00:01:45,635".
        val second = this/1000%60
        val minute = this/1000/60%60
        val hour = this/1000/60/60
        val ms = this%1000
        return "${hour.toDoubleDigit()}:" +
                "${minute.toDoubleDigit()}:" +
                "${second.toDoubleDigit()}," +
                when{
                    ms>=100->ms.toString()
                    ms in 10..99->"0$ms"
                    else->"00$ms"
                }
    }

    /** 将srt文件解析成 SrtEntity 数据 **/
    fun parseSrtFile(file : File):List<SrtEntity> {
        val list = mutableListOf<SrtEntity>()
        // Stripping carriage returns lets CRLF files split on "\n\n".
        val fileContent = file.readText().replace("\r","")
        fileContent.split("\n\n").forEach {
            // Dropping leading blank lines keeps extra blank lines between cues from shifting the
            // number and time lines.
            val line = it.lines().dropWhile { l -> l.isBlank() }
            val number = line.getOrNull(0)
            val line2 = line.getOrNull(1)

            val content = StringBuilder()
            // Text lines are joined with no separator, so a multi-line cue becomes one string.
            for (i in 2 until line.size){
                content.append(line[i])
            }
            // Blocks with fewer than two lines, such as the trailing empties, add no entity.
            if (number!=null && line2!=null){
                try {
                    val times = line2.split(" --> ")
                    SrtEntity(
                        NumberUtils.safeParse(number, 0),
                        begin = (times.getOrNull(0)?:"0").convertTime2Ms(),
                        end = (times.getOrNull(1)?:"0").convertTime2Ms(),
                        content.toString()
                    ).apply {
                        list.add(this)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        return list
    }

    /** 将 SrtEntity 数据保存成 srt文件 **/
    fun saveSrt2File(data:List<SrtEntity>,file: File) {
        val stringBuilder = StringBuilder()
        data.forEach {
            stringBuilder.append(it.number).append("\n")
            stringBuilder.append(it.begin.convertTime2Str()).append(" --> ").append(it.end.convertTime2Str()).append("\n")
            stringBuilder.append(it.content).append("\n")
            stringBuilder.append("\n")
        }
        file.writeText(stringBuilder.append("\n\n\n\n").toString())
    }
}
