/*
 * Holds the module tree config in static fields and answers visibility questions from it.
 * dispatchConfig has to run first: it keeps the whole list, stores the modules with mid 11, 12,
 * 13, 14 and 16, and for 11 to 14 indexes their sorted sub-types by sub-type mid. The visibility
 * checks read those stored modules or maps, and each ends in matchesChannel, which compares
 * "_"-separated version and channel lists with the running app's version code and configured
 * channel.
 */
package app.zennerix

import android.text.TextUtils
import app.util.AppConfig
import app.util.AppUtils
import com.mm.weather.AppContext
import collectionutil.ListSortUtils
import com.mm.weather.bean.ModuleTreeBean

class ModuleConfigs {
    /**
     * Each holder keeps its fields in a companion object, so the values are process-wide and are
     * set by dispatchConfig.
     */
    class Module11Holder {
        companion object {
            var module: ModuleTreeBean.Data? = null
        }
        class SubTypeMapHolder {
            companion object {
                /**
                 * Keyed by sub-type mid in first-insertion order, which is the sorted order; a
                 * repeated mid replaces the value but keeps its place.
                 */
                var subTypes: LinkedHashMap<String?, ModuleTreeBean.Data.SubTypes>? = null
            }
        }
    }
    class Module12Holder {
        companion object {
            var module: ModuleTreeBean.Data? = null
        }
        class SubTypeMapHolder {
            companion object {
                var subTypes: LinkedHashMap<String?, ModuleTreeBean.Data.SubTypes>? = null
            }
        }
    }
    class Module13Holder {
        companion object {
            var module: ModuleTreeBean.Data? = null
        }
        class SubTypeMapHolder {
            companion object {
                var subTypes: LinkedHashMap<String?, ModuleTreeBean.Data.SubTypes>? = null
            }
        }
    }
    class Module14Holder {
        companion object {
            var module: ModuleTreeBean.Data? = null
        }
        class SubTypeMapHolder {
            companion object {
                /**
                 * Unlike modules 11 to 13, this is a plain HashMap, so its iteration order does
                 * not follow the sorted sub-type list.
                 */
                var subTypes: HashMap<String?, ModuleTreeBean.Data.SubTypes>? = null
            }
        }
    }
    class Module16Holder {
        companion object {
            var module: ModuleTreeBean.Data? = null
        }
    }

    companion object {
        var config: List<ModuleTreeBean.Data>? = null

        /**
         * Holders are only overwritten, never cleared: a module absent from a later config keeps
         * its old entry, and sub-type maps merge across calls. If the same mid appears twice, the
         * later module wins and both sub-type lists land in one map. Other mids are kept only in
         * config.
         */
        fun dispatchConfig(configData: List<ModuleTreeBean.Data>) {
            config = configData
            for (data in configData) {
                when (data.mid) {
                    "11" -> {
                        Module11Holder.module = data
                        ListSortUtils.sort(data.sub_types)
                        data.sub_types?.forEach { subType ->
                            if (Module11Holder.SubTypeMapHolder.subTypes == null) {
                                // The map is created on the first sub-type, so null or empty
                                // sub_types leave it null, or as an earlier call left it.
                                Module11Holder.SubTypeMapHolder.subTypes = linkedMapOf()
                            }
                            Module11Holder.SubTypeMapHolder.subTypes?.put(subType.mid, subType)
                        }
                    }

                    "12" -> {
                        Module12Holder.module = data
                        ListSortUtils.sort(data.sub_types)
                        data.sub_types?.forEach { subType ->
                            if (Module12Holder.SubTypeMapHolder.subTypes == null) {
                                Module12Holder.SubTypeMapHolder.subTypes = linkedMapOf()
                            }
                            Module12Holder.SubTypeMapHolder.subTypes?.put(subType.mid, subType)
                        }
                    }

                    "13" -> {
                        Module13Holder.module = data
                        ListSortUtils.sort(data.sub_types)
                        data.sub_types?.forEach { subType ->
                            if (Module13Holder.SubTypeMapHolder.subTypes == null) {
                                Module13Holder.SubTypeMapHolder.subTypes = linkedMapOf()
                            }
                            Module13Holder.SubTypeMapHolder.subTypes?.put(subType.mid, subType)
                        }
                    }

                    "14" -> {
                        Module14Holder.module = data
                        ListSortUtils.sort(data.sub_types)
                        data.sub_types?.forEach { subType ->
                            if (Module14Holder.SubTypeMapHolder.subTypes == null) {
                                Module14Holder.SubTypeMapHolder.subTypes = hashMapOf()
                            }
                            Module14Holder.SubTypeMapHolder.subTypes?.put(subType.mid, subType)
                        }
                    }

                    "16" -> Module16Holder.module = data
                }
            }
        }

        @JvmStatic
        fun getConfigData(): List<ModuleTreeBean.Data>? = config

        // The sub-type rule of isSubTypeVisible without the disp check: true when the sub-type's
        // channel/version list applies to this app, which for a sub-type with disp "1" hides it.
        @JvmStatic
        fun shouldHide(vcode: String, channel: String): Boolean = matchesChannel(vcode, channel)

        // Module "14" without any config counts as visible on channel "1001".
        @JvmStatic
        fun isModuleVisible(configData: ModuleTreeBean.Data?, mid: String): Boolean {
            if (mid == "14") {
                // Example: mid "14", a null config and configured channel "1001" give true; any
                // other null config gives false below.
                if (configData == null && ("1001" == AppUtils.getConfigValue(AppConfig.channelKey))) {
                    return true
                }
            }
            // disp must be exactly "1"; a missing or different value hides the module.
            return configData != null && "1" == configData.disp && matchesChannel(configData.vcode, configData.channel)
        }

        /**
         * Any of the four sub-type maps can be passed, since LinkedHashMap extends HashMap; a null
         * map or an unknown subMid gives false.
         */
        @JvmStatic
        fun isSubTypeVisible(
            subTypeMap: HashMap<String?, ModuleTreeBean.Data.SubTypes>?,
            subMid: String
        ): Boolean {
            val subType = subTypeMap?.get(subMid)
            return subType != null &&
                "1" == subType.disp &&
                matchesChannel(subType.vcode, subType.channel)
        }

        // vcode and channel are "_"-separated lists whose entries are paired by position.
        @JvmStatic
        fun matchesChannel(vcode: String, channel: String): Boolean {
            try {
                // An empty channel list matches every app, whatever vcode holds.
                if (TextUtils.isEmpty(channel)) {
                    return true
                }
                val packageInfo =
                    AppContext.getContext().packageManager.getPackageInfo(
                        AppContext.getContext().packageName,
                        0
                    )
                // A current code of "-1" turns off the version comparison below.
                val currentVcode: String = AppUtils.getAppVersonCode(packageInfo)
                // Splitting an empty vcode yields one empty entry, which is why the loop tests the
                // empty case separately.
                val currentVcodeArr = vcode.split("_").toTypedArray()
                val currentChannelArr =
                    channel.split("_").toTypedArray()
                val appChannel = AppUtils.getConfigValue(AppConfig.channelKey)

                // Entries pair by position. Example: vcode "105_106", channel "1001_1002", app
                // version "106" and channel "1002": position 0 fails on channel, position 1
                // matches both, giving true. With channel "1003" nothing matches, and channel
                // entries beyond the vcode list match on channel alone.
                for (i in currentChannelArr.indices) {
                    if (TextUtils.isEmpty(vcode) && (currentChannelArr[i] == appChannel)) {
                        return true
                    } else if ((currentVcode == "-1" || i >= currentVcodeArr.size || currentVcode == currentVcodeArr[i]) && currentChannelArr[i] == appChannel) {
                        return true
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as the package lookup throwing, counts as no match.
                return false
            }
            return false
        }
    }
}
