package com.mm.weather.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.mm.weather.activity.BaseActivity2
import bus.MessageBus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mm.weather.AppContext
import com.mm.weather.bean.CacheAppBean
import com.mm.weather.event.EventBusKeys
import app.binding.CleanAdActivityBinding
import org.libpag.PAGFile
import app.ads.ChineseCalendarUtils
import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat

class CleanAdActivity : BaseActivity2() {

    private var sizeParts: Array<String>? = null
    var cacheApps: ArrayList<CacheAppBean>? = null
    private var cacheTask: ThreadUtils.SimpleTask<Any>? = null
    private var sizeAnimator: ValueAnimator? = null
    var packageMgr: PackageManager? = null
    private var stopped: Boolean = false
    private var animationDone: Boolean = false
    var cacheSize: Long = 0

    val scanMsg = 1000
    private val animMsg = 1002
    private val sizeFormat = DecimalFormat("##0.00")

    val handler: Handler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (stopped) return
            when (msg.what) {
                scanMsg -> {
                    val sizeStr = formatSize(cacheSize.toDouble())
                    sizeParts = sizeStr.split(",").toTypedArray()
                    playSizeAnimation(sizeParts)
                }
                animMsg -> {
                    if (animationDone) {
                        deleteSelectedCaches()
                    }
                }
            }
        }
    }

    /**
     * 删除选中的缓存
     */
    private fun deleteSelectedCaches() {
        cacheApps?.let { apps ->
            if (apps.size > 0) {
                for (app in apps) {
                    if (app.isSelect) {
                        FileUtils.delete(app.path)
                    }
                }
            }
        }

        binding.cleanFinish.postDelayed({
            showCleanResult()
        }, 1200)
    }

    /**
     * 显示清理结果
     */
    private fun showCleanResult() {
        binding.cleanFinish.visibility = View.VISIBLE
        binding.pagView.stop()
        binding.pagView.visibility = View.GONE
        binding.scanText.visibility = View.GONE
    }

    /**
     * 计算目录大小
     */
    fun calculateDirSize(f: File?): Long {
        var size: Long = 0
        f?.let {
            val files = it.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    size += if (file.isDirectory) {
                        calculateDirSize(file)
                    } else {
                        file.length()
                    }
                }
            }
        }
        return size
    }

    /**
     * 格式化文件大小
     */
    fun formatSize(size: Double): String {
        val mb: Double = size / 1024 / 1024
        if (mb / 1024.toDouble() < 1) {
            return BigDecimal(mb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ",MB"
        }
        val gb: Double = mb / 1024
        if (gb / 1024.toDouble() < 1) {
            return BigDecimal(gb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ",GB"
        }
        val TB: Double = gb / 1024
        return BigDecimal.valueOf(TB).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ",TB"
    }

    /**
     * 格式化文件大小（返回分离的数值和单位）
     */
    fun formatSizeParts(size: Double): Array<String> {
        val mb: Double = size / 1024 / 1024
        if (mb / 1024.toDouble() < 1) {
            val value = BigDecimal(mb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            return arrayOf(value, "MB")
        }
        val gb: Double = mb / 1024
        if (gb / 1024.toDouble() < 1) {
            val value = BigDecimal(gb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            return arrayOf(value, "GB")
        }
        val TB: Double = gb / 1024
        val value = BigDecimal.valueOf(TB).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        return arrayOf(value, "TB")
    }

    override fun onBackPressed() {}

    /**
     * 返回按钮点击
     */
    fun onBackClick(v: View) {
        stopped = true
        finish()
    }

    /**
     * 关闭/忽略按钮点击
     */
    fun onCloseClick(v: View) {
        stopped = true
        finish()
    }

    private fun observeNotice() {
        MessageBus.get(EventBusKeys.APPS_INFO_NOTICE)
            .observe(this) { o -> onNoticeReceived(o) }
    }

    /**
     * 接收到应用信息通知时的处理
     */
    private fun onNoticeReceived(o: Any?) {
        pendingPaths.clear()

        cacheTask?.cancel()
        val cacheScanTask = CacheScanTask(this)
        cacheTask = cacheScanTask
        ThreadUtils.executeByIo(cacheScanTask)
    }

    private val pendingPaths = ArrayList<String>()


    /**
     * 更新大小动画文本
     */
    private fun updateSizeText(parts: Array<String>, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val animatedText: String = sizeFormat.format(value.toDouble())
        binding.cleanNum.text = animatedText + parts[1]
    }

    /**
     * 播放大小动画（逐渐增长）
     */
    private fun playSizeAnimation(parts: Array<String>?) {
        if (parts == null) return

        sizeAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, parts[0].toFloat())
        sizeAnimator = animator
        animator.duration = 3000
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation -> updateSizeText(parts, animation) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animationDone = true
                val msg = handler.obtainMessage()
                msg.what = animMsg
                handler.sendMessage(msg)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    private fun initView() {
        val faceFile = PAGFile.Load(assets, "cleanAnima.pag")
        binding.pagView.setComposition(faceFile)
        binding.pagView.visibility = View.VISIBLE
        binding.pagView.setRepeatCount(-1)
        binding.pagView.play()

        observeNotice()

        binding.closeBtn.setOnClickListener { view ->
            onBackClick(view)
        }
        binding.ignoreBtn.setOnClickListener { view ->
            onCloseClick(view)
        }
    }

    private lateinit var binding: CleanAdActivityBinding

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            if (ChineseCalendarUtils.isTopActivity(CleanAdActivity::class.java, AppContext.getContext())) {
                return
            }
            val intent = Intent(context, CleanAdActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CleanAdActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        stopped = true
        cacheTask?.cancel()
        sizeAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        finish() // 关闭当前的 Activity
        // 重新启动新的 Activity 实例
        CleanAdActivity.startActivity(AppContext.getContext())
    }

}
