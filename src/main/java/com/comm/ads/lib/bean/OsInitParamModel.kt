/*
 * Gathers initialization settings into one object, built through a fluent Builder: a Context,
 * host, product and channel identifiers, several app IDs and keys, data URLs, a class list and a
 * URL map. Callers either chain Builder setters and call build(), or pass a lambda to the
 * companion build, which makes a Builder, lets the lambda fill it and then builds. The private
 * constructor copies every Builder value through its getter. String fields left unset stay empty
 * and isFormal stays false. Context, clazzList and urlsMap have no default, so building fails with
 * a NullPointerException unless all three were set first.
 */
package com.comm.ads.lib.bean

import android.content.Context

class OsInitParamModel {
    /**
     * Filled once by the constructor but declared var, so any holder of the model can reassign
     * this and the fields below afterwards.
     */
    public var context: Context
    public var host: String
    public var productId: String
    public var csjAppId: String
    public var ylhAppId: String
    public var msAppId: String
    public var ksAppId: String
    public var vlionAppKey: String
    public var toponAppKey: String
    public var mCsjSplashDouDiAdId: String
    public var richAppId: String
    public var niuDataUrl: String
    public var niuDataBusinessServerUrl: String
    public var channel: String
    public var isFormal: Boolean
    /**
     * Elements are untyped (List<*>), and the reference passed to setClazzList is stored as is,
     * not copied.
     */
    public var clazzList: List<*>
    public var urlsMap: Map<String, String>
    /**
     * Private, so new models come only from Builder.build or the companion build.
     */
    private constructor(builder: Builder) {
        // The !! throws here when setContext was never called, before any other field is assigned.
        this.context = builder.getContext()!!
        this.host = builder.getHost()
        this.productId = builder.getProductId()
        this.csjAppId = builder.getCsjAppId()
        this.ylhAppId = builder.getYlhAppId()
        this.msAppId = builder.getMsAppId()
        this.ksAppId = builder.getKsAppId()
        this.vlionAppKey = builder.getVlionAppKey()
        this.toponAppKey = builder.getToponAppKey()
        this.mCsjSplashDouDiAdId = builder.getMCsjSplashDouDiAdId()
        this.richAppId = builder.getRichAppId()
        this.niuDataUrl = builder.getNiuDataUrl()
        this.niuDataBusinessServerUrl = builder.getNiuDataBusinessServerUrl()
        this.channel = builder.getChannel()
        this.isFormal = builder.isFormal()
        // Like context, this and urlsMap below must have been set, or the !! throws and no model
        // is returned.
        this.clazzList = builder.getClazzList()!!
        this.urlsMap = builder.getUrlsMap()!!
    }
      /**
       * Mutable accumulator that can be reused: each build call makes a new model from the values
       * held at that moment.
       */
      class Builder {
        /**
         * Stays null until setClazzList, which makes it required for build.
         */
        private var clazzList: List<*>? = null

        private var context: Context? = null

        /**
         * Strings start as empty rather than null, so the model's non-null String fields take them
         * without checks.
         */
        private var channel = ""

        private var host = ""

        private var productId = ""

          /**
           * Stays false unless setIsFormal(true) is called.
           */
          private var isFormal = false

        private var csjAppId = ""

        private var ylhAppId = ""

        private var msAppId = ""

        private var ksAppId = ""

        private var vlionAppKey = ""

        private var toponAppKey = ""

        private var mCsjSplashDouDiAdId = ""

        private var richAppId = ""

        private var niuDataBusinessServerUrl = ""

        private var niuDataUrl = ""

        /**
         * Required like clazzList; null until setUrlsMap.
         */
        private var urlsMap: Map<String,String>? = null

          /**
           * For example, Builder().setContext(c).setClazzList(l).setUrlsMap(m).build() yields a
           * model with empty host and IDs and isFormal false.
           */
          public fun build() :OsInitParamModel{
              return OsInitParamModel(this)
          }

        /**
         * These getters let the enclosing class read the Builder's private fields, which Kotlin
         * hides from the outer class.
         */
        public fun getChannel(): String{
              return channel
          }

        public fun getClazzList() :List<*>?{
              return clazzList
          }

        public fun getContext(): Context?{
              return context
          }

        public fun getCsjAppId() : String{
              return csjAppId
          }

        public fun getHost(): String{
              return host
          }

        public fun getKsAppId() : String{
              return ksAppId
          }

        public fun getMCsjSplashDouDiAdId(): String{
              return mCsjSplashDouDiAdId
          }

        public fun getMsAppId() : String{
              return msAppId
          }

        public fun getNiuDataBusinessServerUrl(): String{
              return niuDataBusinessServerUrl
          }

        public fun getNiuDataUrl(): String{
              return niuDataUrl
          }

        public fun getProductId():String{
              return productId
          }

        public fun getRichAppId() : String{
              return richAppId
          }

        public fun getToponAppKey() :String{
              return toponAppKey
          }

        public fun getUrlsMap() :Map<String,String>?{
              return urlsMap
          }

        public fun getVlionAppKey(): String{
              return vlionAppKey
          }

        public fun getYlhAppId() : String{
              return ylhAppId
          }

          public fun isFormal():Boolean{
              return isFormal
          }

          /**
           * Each setter overwrites its field, so the last call wins, and returns this Builder so
           * calls can be chained.
           */
          public fun setChannel(channel: String): Builder{
              this.channel = channel
              return this
          }

          public fun setClazzList(clazzList: List<*>):Builder{
              this.clazzList = clazzList
              return this
          }

          public fun setContext(context: Context): Builder{
              this.context = context
              return this
          }

          public fun setCsjAppId(csjAppId: String): Builder{
              this.csjAppId = csjAppId
              return this
          }

          /**
           * The setter name drops the leading m that the field and getter keep.
           */
          public fun setCsjSplashDouDiAdId(mCsjSplashDouDiAdId: String): Builder{
              this.mCsjSplashDouDiAdId = mCsjSplashDouDiAdId
              return this
          }

          public fun setHost(host: String): Builder{
              this.host = host
              return this
          }

          public fun setIsFormal(isFormal: Boolean): Builder{
              this.isFormal = isFormal
              return this
          }

          public fun setKsAppId(ksAppId: String): Builder{
              this.ksAppId = ksAppId
              return this
          }

          public fun setMsAppId(msAppId: String): Builder{
              this.msAppId = msAppId
              return this
          }

          public fun setNiuDataBusinessServerUrl(niuDataBusinessServerUrl: String): Builder{
              this.niuDataBusinessServerUrl = niuDataBusinessServerUrl
              return this
          }

          public fun setNiuDataUrl(niuDataUrl: String): Builder{
              this.niuDataUrl = niuDataUrl
              return this
          }

          public fun setProductId(productId: String): Builder{
              this.productId = productId
              return this
          }

          public fun setRichAppId(richAppId: String): Builder{
              this.richAppId = richAppId
              return this
          }

          public fun setToponAppKey(toponAppKey: String): Builder{
              this.toponAppKey = toponAppKey
              return this
          }

          /**
           * Stores the caller's map reference as given.
           */
          public fun setUrlsMap(urlsMap: Map<String,String>): Builder{
              this.urlsMap = urlsMap
              return this
          }

          public fun setVlionAppKey(vlionAppKey: String): Builder{
              this.vlionAppKey = vlionAppKey
              return this
          }

          public fun setYlhAppId(ylhAppId: String): Builder{
              this.ylhAppId = ylhAppId
              return this
          }

    }


    companion object {
        /**
         * For example, build { it.setContext(c).setClazzList(l).setUrlsMap(m) } returns the
         * finished model. An exception thrown inside the block propagates, and no model is built.
         */
        public fun build(block:(builder:Builder)->Unit): OsInitParamModel{
             val builder = Builder()
            block(builder)
            return builder.build()
        }
   }
}
