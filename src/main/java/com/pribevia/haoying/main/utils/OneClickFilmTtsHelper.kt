/*
 * Keeps one WAV per storyboard shot under a per-project folder, paired with an MD5 sidecar of the
 * shot's voice prompt, voice code and speed, so a stored file is reused only while those three
 * inputs are unchanged. ensureLocalAudio checks the cache through syncLocalAudio, then tries
 * downloadRemoteAudio when the shot has an audio URL, and only then asks the TTS provider to write
 * the standard path. Each success sets the shot's localAudioPath and audioDurationSec, while a
 * failed check clears localAudioPath only when it pointed at the standard path. Downloads for one
 * shot id run one at a time under a per-id Mutex.
 */
package com.pribevia.haoying.main.utils

import com.pribevia.haoying.main.bean.OneClickStoryboard
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.common.Medias
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.transfer_file.DownloadUtil
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 一键成片分镜配音统一缓存管理。
 *
 * 缓存策略：
 * - 按项目 ID 建子目录：`one_click_film_tts/projectId/{shotId}.wav`
 * - 使用 `{shotId}.md5` 保存“配音文案 + 音色 + 语速”的校验值，变化后自动失效
 * - 仅当 WAV 音频与 MD5 校验通过时才复用本地文件，否则重新生成
 * - 远程 TTS 音频与本地生成音频共用同一标准路径，统一由当前分镜持有
 * - 提供按分镜删除、过期缓存清理和同分镜下载互斥能力
 */
object OneClickFilmTtsHelper {
    /**
     * One Mutex per shot id, created on first use by getOrPut; nothing in this object removes
     * entries.
     */
    private val shotMutexes = ConcurrentHashMap<Long, Mutex>()

    /**
     * TTS 缓存根目录，每个项目在其下有独立子目录。
     */
    private fun getCacheDir(): File {
        // Falls back to internal storage when getExternalFilesDir returns null, e.g. when external
        // storage is not mounted.
        val root = Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir
        val dir = File(root, "one_click_film_tts")
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    /**
     * 清理超过 maxAgeDays 天（默认 15 天）未修改的 TTS 缓存文件，并清理空目录
     */
    fun cleanExpiredCache(maxAgeDays: Int = 15) {
        val root = getCacheDir()
        if (!root.exists()) return
        // The 24L makes the product Long, so large day counts cannot overflow Int; with the
        // default of 15 the cutoff is now minus 1,296,000,000 ms.
        val expireTime = System.currentTimeMillis() - maxAgeDays * 24L * 60 * 60 * 1000
        // Files go first, so the bottom-up pass below sees folders already emptied by this pass.
        root.walkTopDown().forEach { file ->
            if (file.isFile && file.lastModified() < expireTime) {
                FileUtils.delete(file)
            }
        }
        // 删除空子目录，不删除缓存根目录
        root.walkBottomUp().forEach { file ->
            if (file.isDirectory && file != root) {
                // Bottom-up order visits children before parents, so nested folders emptied here
                // are removed in one walk; a null listing counts as empty.
                if (file.list().isNullOrEmpty()) {
                    FileUtils.delete(file)
                }
            }
        }
    }

    /**
     * For project 7 and shot 42 this gives one_click_film_tts/7/42.wav under the cache root; the
     * project folder is not created here.
     */
    fun getShotTtsPath(storyboard: OneClickStoryboard, shot: OneClickStoryboardShot): String =
        File(getCacheDir(), storyboard.projectId.toString()).let {
            File(it, "${shot.id}.wav")
        }.absolutePath

    private fun getShotMd5Path(storyboard: OneClickStoryboard, shot: OneClickStoryboardShot): String =
        File(getCacheDir(), storyboard.projectId.toString()).let {
            File(it, "${shot.id}.md5")
        }.absolutePath

    /**
     * 删除分镜对应的 WAV 和 MD5 缓存文件。
     */
    fun deleteLocalAudio(storyboard: OneClickStoryboard, shot: OneClickStoryboardShot) {
        FileUtils.delete(getShotTtsPath(storyboard, shot))
        FileUtils.delete(getShotMd5Path(storyboard, shot))
        // Cleared so the shot no longer points at the file just deleted.
        shot.localAudioPath = ""
    }

    /**
     * Only checks the cache and never generates: returns the WAV path when the sidecar matches the
     * hash of "prompt|voiceCode|speed" and the file has a positive duration, updating the shot;
     * otherwise returns null.
     */
    fun syncLocalAudio(
        storyboard: OneClickStoryboard,
        shot: OneClickStoryboardShot,
    ): String? {
        if (shot.voicePrompt.isBlank()) return null
        val shotPath = getShotTtsPath(storyboard, shot)
        val md5Path = getShotMd5Path(storyboard, shot)
        if (!FileUtils.isFileExists(shotPath) || !FileUtils.isFileExists(md5Path)) {
            // A localAudioPath pointing anywhere other than the standard path is left untouched.
            if (shot.localAudioPath == shotPath) shot.localAudioPath = ""
            return null
        }
        val savedMd5 = FileIOUtils.readFile2String(md5Path)?.trim().orEmpty()
        val expectedMd5 = EncryptUtils.encryptMD5ToString(
            "${shot.voicePrompt}|${shot.voice.voiceCode}|${shot.voice.speed}",
        )
        // Read as milliseconds; zero or less means the file cannot be played and counts as a miss.
        val duration = Medias.getDurationMp(shotPath)
        if (savedMd5 == expectedMd5 && duration > 0) {
            shot.localAudioPath = shotPath
            // For example 2350 ms gives 2.35 s, while 400 ms gives 0.4 s, which is raised to 1 s.
            shot.audioDurationSec = (duration / 1_000f).coerceAtLeast(1f)
            return shotPath
        }
        if (shot.localAudioPath == shotPath) shot.localAudioPath = ""
        return null
    }

    /**
     * 统一入口：返回可用的分镜本地配音路径。
     *
     * 决策顺序：
     * 1. 已有可用的 WAV + MD5 缓存，直接复用
     * 2. 有远程音频地址时先尝试下载
     * 3. 缓存不可用或内容变更，重新调用 TTS 生成并覆盖保存
     * 4. 当前分镜配音文案为空时返回 null
     */
    suspend fun ensureLocalAudio(
        ttsProvider: TTSProvider,
        storyboard: OneClickStoryboard,
        shot: OneClickStoryboardShot,
    ): String? {
        if (shot.voicePrompt.isBlank()) return null

        val shotPath = getShotTtsPath(storyboard, shot)
        FileUtils.createOrExistsDir(File(shotPath).parentFile)
        // The project folder must exist before TTS or a download writes into it.
        syncLocalAudio(storyboard, shot)?.let { return it }

        if (shot.audioUrl.isNotBlank()) {
            val remotePath = downloadRemoteAudio(storyboard, shot)
            if (remotePath != null) return remotePath
            // Checked again after a failed download before falling back to TTS.
            syncLocalAudio(storyboard, shot)?.let { return it }
        }

        // A stale WAV is removed so the provider writes a fresh file at the same path.
        if (FileUtils.isFileExists(shotPath)) {
            FileUtils.delete(shotPath)
        }

        val md5Path = getShotMd5Path(storyboard, shot)
        // Computed now but written only after TTS succeeds, so a failed generation leaves no
        // sidecar and the next check is a miss.
        val md5 = EncryptUtils.encryptMD5ToString(
            "${shot.voicePrompt}|${shot.voice.voiceCode}|${shot.voice.speed}",
        )

        // 调用 TTS 生成
        val localPath = ttsProvider.textToSpeech(
            speechRate = shot.voice.speed,
            voiceActor = shot.voice.voiceCode,
            content = shot.voicePrompt,
            audioFilePath = shotPath,
        )?.audio ?: return null
        if (localPath.isBlank()) return null

        FileIOUtils.writeFileFromString(md5Path, md5)
        // Stored exactly as the provider returned it; syncLocalAudio only recognizes the standard
        // path.
        shot.localAudioPath = localPath
        shot.audioDurationSec =
            (Medias.getDurationMp(localPath) / 1_000f).coerceAtLeast(1f)
        return localPath
    }

    /**
     * 将分镜的远程配音下载到本地标准 WAV 路径，同一分镜的下载互斥执行。
     */
    suspend fun downloadRemoteAudio(
        storyboard: OneClickStoryboard,
        shot: OneClickStoryboardShot,
    ): String? {
        val audioUrl = shot.audioUrl.takeIf { it.isNotBlank() } ?: return null
        // The id names both the cached file and the mutex, so non-positive ids are rejected.
        if (shot.id <= 0) return null
        return shotMutexes.getOrPut(shot.id) { Mutex() }.withLock {
            // Checked again under the lock, so a caller that waited reuses the file the previous
            // holder just downloaded.
            syncLocalAudio(storyboard, shot)?.let { return@withLock it }
            val shotPath = getShotTtsPath(storyboard, shot)
            val targetDir = File(shotPath).parentFile ?: return@withLock null
            FileUtils.createOrExistsDir(targetDir)
            // Any exception from the download counts as a failure and yields null.
            val downloadedFile = runCatching {
                DownloadUtil.downloadFile(audioUrl, targetDir.absolutePath)
            }.getOrNull() ?: return@withLock null
            // The download tool picks its own file name inside the folder, so the result is copied
            // to the standard path.
            if (downloadedFile.absolutePath != shotPath) {
                if (FileUtils.isFileExists(shotPath)) {
                    FileUtils.delete(shotPath)
                }
                FileUtils.copy(downloadedFile.absolutePath, shotPath)
            }
            val duration = Medias.getDurationMp(shotPath)
            // Unplayable media is removed so that syncLocalAudio cannot later accept it.
            if (duration <= 0) {
                FileUtils.delete(shotPath)
                return@withLock null
            }
            // Without a prompt no sidecar is written, and syncLocalAudio, which needs both a
            // prompt and a sidecar, will not reuse the file.
            if (shot.voicePrompt.isNotBlank()) {
                val md5 = EncryptUtils.encryptMD5ToString(
                    "${shot.voicePrompt}|${shot.voice.voiceCode}|${shot.voice.speed}",
                )
                FileIOUtils.writeFileFromString(getShotMd5Path(storyboard, shot), md5)
            }
            shot.localAudioPath = shotPath
            shot.audioDurationSec = (duration / 1_000f).coerceAtLeast(1f)
            shotPath
        }
    }
}
