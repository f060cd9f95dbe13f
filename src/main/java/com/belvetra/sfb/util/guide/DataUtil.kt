/*
 * Loads scripted tutorial data from JSON files bundled in the app's assets and turns it into the
 * room and game message models with Gson. FileClass pairs each asset path with its target model
 * class, so each lookup names one entry. Every loader goes through readFile, which returns the
 * parsed root object or null when the asset cannot be read, then deserializes that object. The
 * start-game loaders first unwrap a nested "param" object, while the others map the root object
 * directly. Nothing is cached: each call re-reads the asset and builds a new Gson. LEARNED lists
 * the tutorial stage identifiers.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameRoomPlayCardModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysStatusChgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Holds no state, so its loaders can be called in any order and repeatedly; each call returns a
 * fresh object.
 */
object DataUtil {

    /**
     * Paths are relative to the assets root, and clazz is the Gson target used by readData and by
     * the typed loaders; several entries share a class, for example every *_START_GAME entry maps
     * to GameStartModel.
     */
    enum class FileClass(val fileName: String, val clazz: Class<*>) {
        ROOM_DETAIL("guide/room_detail.json", RoomDetailModel::class.java),
        START_GAME("guide/game_start.json", GameStartModel::class.java),
        ME_PUT_CARD("guide/once/me_put_card.json", GameRoomPlayCardModel::class.java),
        ME_PUT_CARD_RET("guide/once/me_put_card_ret.json", GmSothebysPlayCardsRetModel::class.java),
        OFFER_PRICE("guide/once/price_1.json", GmSothebysOfferPriceModel::class.java),
        OFFER_PRICE_RET("guide/once/price_1_ret.json", GmSothebysOfferPriceRetModel::class.java),
        OFFER_PRICE_PASS("guide/once/price_pass_ret.json", CmdGmSothebysPassModel::class.java),
        GOT_CARD("guide/once/got_card.json", CmdGmSothebysGotBrandModel::class.java),


        /**
         * From here, entries are grouped by asset subfolder, one per tutorial stage.
         */
        BASE_START_GAME("guide/base/game_start.json", GameStartModel::class.java),


        PRICING_START_GAME("guide/pricing/game_start.json", GameStartModel::class.java),

        BANKRUPT("guide/pricing/bankrupt.json", GmSothebysStatusChgModel::class.java),


        PUBLIC_START_GAME("guide/public/game_start.json", GameStartModel::class.java),

        DARK_START_GAME("guide/dark/game_start.json", GameStartModel::class.java),

        UNION_START_GAME("guide/union/game_start.json", GameStartModel::class.java),

        VALUE1_GAME_DETAIl("guide/value1/value1_game_data.json", GameDetailModel::class.java),
        VALUE1_SETTLEMENT("guide/value1/value1_settle.json", GmSothebysSettleModel::class.java),


        VALUE2_GAME_END("guide/value2/game_end.json", GmSothebysEndModel::class.java),
        VALUE2_GAME_DETAIl("guide/value2/value2_game_data.json", GameDetailModel::class.java),


        SETTLEMENT_GAME_DETAIl("guide/settlement/game_data_ending.json", GameDetailModel::class.java),
        SETTLEMENT_ROUND2("guide/settlement/settlement_round2.json", GmSothebysSettleModel::class.java),
        SETTLEMENT_OUTS_CARD("guide/settlement/settlement_outs_card.json", CmdGmSothebysOutsBrandModel::class.java),


        OUT_CARD("guide/outcard/outcard_game_data.json", GameDetailModel::class.java),


        OUT_PRICE("guide/outprice/outprice_game_data.json", GameDetailModel::class.java),
        OUT_PRICE2("guide/outprice/outprice_game_data2.json", GameDetailModel::class.java),
        OUT_PRICE_SETTLEMENT("guide/outprice/outprice_settle.json", GmSothebysSettleModel::class.java),


        ROUND1_START_GAME("guide/v2/game_start.json", GameStartModel::class.java),


        ROUND1_SETTLEMENT("guide/v2/round1_end.json", GmSothebysSettleModel::class.java)

    }


    /**
     * Lines are joined without separators, which JSON tolerates because line breaks between tokens
     * are only whitespace. Null is returned only for an IOException, such as a missing asset; a
     * syntax error or a root that is not an object throws a runtime exception that is not caught
     * here.
     */
    private fun readFile(context: Context, fileName: String): JsonObject? {
        val sb = StringBuilder()

        try {
            val assets = context.assets
            val reader = BufferedReader(InputStreamReader(assets.open(fileName)))
            // use closes the reader, and with it the asset stream, even when reading throws.
            reader.use {
                var text: String?
                text = reader.readLine()

                while (text != null) {
                    sb.append(text)
                    text = reader.readLine()
                }
            }

            // asJsonObject requires the root to be a JSON object; an array or primitive root
            // throws IllegalStateException.
            return JsonParser.parseString(sb.toString()).asJsonObject
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Generic loader. The result is typed Any?, so the caller casts it to the entry's clazz; it is
     * null when the asset could not be read.
     */
    fun readData(context: Context, fileClass: FileClass): Any? {
        val data = readFile(context, fileClass.fileName)
        return data?.let {
            Gson().fromJson(data, fileClass.clazz)
        }
    }


    /**
     * Reads the pricing start file but maps only its "param" object, using START_GAME.clazz, which
     * is GameStartModel just like PRICING_START_GAME's class. If "param" is absent, Gson yields
     * null and the cast to the non-null type throws.
     */
    fun pricingGameStart(context: Context): GameStartModel? {
        val data = readFile(context, FileClass.PRICING_START_GAME.fileName)

        return data?.let {
            Gson().fromJson(data.getAsJsonObject("param"), FileClass.START_GAME.clazz) as GameStartModel
        }
    }

    // type selects the guide stage whose start data is loaded
    fun gameStart(context: Context, type: Int): GameStartModel? {
        val data = when(type){
            0 -> {
                readFile(context, FileClass.BASE_START_GAME.fileName)
            }
            1 -> {
                readFile(context, FileClass.PRICING_START_GAME.fileName)
            }
            2 -> {
                readFile(context, FileClass.START_GAME.fileName)
            }
            3 -> {
                readFile(context, FileClass.PUBLIC_START_GAME.fileName)
            }
            4 -> {
                readFile(context, FileClass.DARK_START_GAME.fileName)
            }
            5 -> {
                readFile(context, FileClass.UNION_START_GAME.fileName)
            }

            100 -> {
                readFile(context, FileClass.ROUND1_START_GAME.fileName)
            }
            else -> {
                readFile(context, FileClass.START_GAME.fileName)
            }
        }

        // All start files keep their payload under "param", so only that object is deserialized; a
        // missing "param" makes the cast throw rather than return null.
        return data?.let {
            Gson().fromJson(data.getAsJsonObject("param"), FileClass.START_GAME.clazz) as GameStartModel
        }
    }

    /**
     * Despite its general name, this loads the settlement stage's ending snapshot.
     */
    fun gameDetail(context: Context): GameDetailModel? {
        val data = readFile(context, FileClass.SETTLEMENT_GAME_DETAIl.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.SETTLEMENT_GAME_DETAIl.clazz) as GameDetailModel
        }
    }

    fun settlementRound2(context: Context): GmSothebysSettleModel? {
        val data = readFile(context, FileClass.SETTLEMENT_ROUND2.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.SETTLEMENT_ROUND2.clazz) as GmSothebysSettleModel
        }
    }

    fun roomDetail(context: Context): RoomDetailModel? {
        val data = readFile(context, FileClass.ROOM_DETAIL.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.ROOM_DETAIL.clazz) as RoomDetailModel
        }
    }


    /**
     * Like each typed loader below, this reads one fixed asset and maps the whole root with the
     * entry's own class, so the cast always matches. The result is null only when the asset could
     * not be read.
     */
    fun mePutCard(context: Context): GameRoomPlayCardModel? {
        val data = readFile(context, FileClass.ME_PUT_CARD.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.ME_PUT_CARD.clazz) as GameRoomPlayCardModel
        }
    }

    fun mePutCardRet(context: Context): GmSothebysPlayCardsRetModel? {
        val data = readFile(context, FileClass.ME_PUT_CARD_RET.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.ME_PUT_CARD_RET.clazz) as GmSothebysPlayCardsRetModel
        }
    }

    fun offerPrice(context: Context): GmSothebysOfferPriceModel? {
        val data = readFile(context, FileClass.OFFER_PRICE.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.OFFER_PRICE.clazz) as GmSothebysOfferPriceModel
        }
    }

    fun offerPriceRet(context: Context): GmSothebysOfferPriceRetModel? {
        val data = readFile(context, FileClass.OFFER_PRICE_RET.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.OFFER_PRICE_RET.clazz) as GmSothebysOfferPriceRetModel
        }
    }

    fun offerPricePass(context: Context): CmdGmSothebysPassModel? {
        val data = readFile(context, FileClass.OFFER_PRICE_PASS.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.OFFER_PRICE_PASS.clazz) as CmdGmSothebysPassModel
        }
    }

    fun gotCard(context: Context): CmdGmSothebysGotBrandModel? {
        val data = readFile(context, FileClass.GOT_CARD.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.GOT_CARD.clazz) as CmdGmSothebysGotBrandModel
        }
    }


    //破产
    fun bankrupt(context: Context): GmSothebysStatusChgModel? {
        // Loads the scripted status-change message used for the bankruptcy step of the pricing
        // stage.
        val data = readFile(context, FileClass.BANKRUPT.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.BANKRUPT.clazz) as GmSothebysStatusChgModel
        }
    }

    /**
     * Loads the game-end message from the value2 folder; no other stage has an end asset here.
     */
    fun gameEnd(context: Context): GmSothebysEndModel? {
        val data = readFile(context, FileClass.VALUE2_GAME_END.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.VALUE2_GAME_END.clazz) as GmSothebysEndModel
        }
    }

    /**
     * Value1 has both a game snapshot and a settlement asset, loaded separately by this and the
     * next method.
     */
    fun value1GameDetail(context: Context): GameDetailModel? {
        val data = readFile(context, FileClass.VALUE1_GAME_DETAIl.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.VALUE1_GAME_DETAIl.clazz) as GameDetailModel
        }
    }

    fun value1Settlement(context: Context): GmSothebysSettleModel? {
        val data = readFile(context, FileClass.VALUE1_SETTLEMENT.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.VALUE1_SETTLEMENT.clazz) as GmSothebysSettleModel
        }
    }

    fun value2GameDetail(context: Context): GameDetailModel? {
        val data = readFile(context, FileClass.VALUE2_GAME_DETAIl.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.VALUE2_GAME_DETAIl.clazz) as GameDetailModel
        }
    }

    /**
     * Loads the round-one settlement from the v2 folder, which pairs with gameStart type 100.
     */
    fun round1Settle(context: Context): GmSothebysSettleModel? {
        val data = readFile(context, FileClass.ROUND1_SETTLEMENT.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.ROUND1_SETTLEMENT.clazz) as GmSothebysSettleModel
        }
    }

    /**
     * Loads the outs-card message belonging to the settlement stage, alongside settlementRound2
     * and gameDetail.
     */
    fun settlementOutsCard(context: Context): CmdGmSothebysOutsBrandModel? {
        val data = readFile(context, FileClass.SETTLEMENT_OUTS_CARD.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.SETTLEMENT_OUTS_CARD.clazz) as CmdGmSothebysOutsBrandModel
        }
    }

    /**
     * Loads the out-card strategy stage's game snapshot, mapped as GameDetailModel.
     */
    fun outCard(context: Context): GameDetailModel? {
        val data = readFile(context, FileClass.OUT_CARD.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.OUT_CARD.clazz) as GameDetailModel
        }
    }

    /**
     * outPrice and outPrice2 load two different snapshots of the same stage from separate files,
     * and outPriceSettlement loads its settlement.
     */
    fun outPrice(context: Context): GameDetailModel? {
        val data = readFile(context, FileClass.OUT_PRICE.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.OUT_PRICE.clazz) as GameDetailModel
        }
    }


    fun outPrice2(context: Context): GameDetailModel? {
        val data = readFile(context, FileClass.OUT_PRICE2.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.OUT_PRICE2.clazz) as GameDetailModel
        }
    }

    fun outPriceSettlement(context: Context): GmSothebysSettleModel? {
        val data = readFile(context, FileClass.OUT_PRICE_SETTLEMENT.fileName)

        return data?.let {
            Gson().fromJson(data, FileClass.OUT_PRICE_SETTLEMENT.clazz) as GmSothebysSettleModel
        }
    }



    /**
     * The string passed to each constant is a plain constructor parameter, not a property, so it
     * cannot be read back from the constant; only name and ordinal are available.
     */
    enum class LEARNED(value: String) {
        BASE("base"),

        //生面孔关卡
        ONCE("once"),
        //公共牌关卡
        PUBLIC("public"),
        //定价策略关卡
        PRICING("pricing"),
        //暗标关卡
        DARK("dark"),
        //联合竞标关卡
        UNION("union"),
        //一级价值拍卖关卡
        VALUE1("value1"),
        //二级价值拍卖关卡
        VALUE2("value2"),


        /**
         * Strategy stages matching the outcard and outprice asset folders.
         */
        STRATEGY_OUT_CARD("strategy_out_card"),
        STRATEGY_OUT_PRICE("strategy_out_price"),

        SFB("sfb"),

        /**
         * Further stage identifiers that have no matching FileClass entries here.
         */
        TIPS_GUIDE("tips_guide"),
        TEACH_AND_PLAY("teach_and_play"),
        AUCTION_ONE("auction_one"),
        AUCTION_TWO("auction_two"),
        AUCTION_SETTLE("auction_settle"),
        AUCTION_ADVANCED("auction_advanced"),
        TEACH_PLAY("teach_play"),
        MOVIE_PLAY("movie_teach")

    }



}
