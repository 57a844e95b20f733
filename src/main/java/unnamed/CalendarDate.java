/*
 * Protobuf-lite message holding a date as three int fields: year (1), month (2) and day (3). A
 * single default instance, registered in the static block, is the prototype behind every parse
 * method and every builder. The Builder calls copyOnWrite before each change and then the matching
 * static *_impl helper, so the instance it mutates is its own copy. dynamicMethod answers the
 * runtime's reflective requests for new instances, builders, the field layout, the default and a
 * lazily created shared parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import crypto.strings.StringDecoder;

public final class CalendarDate extends GeneratedMessageLite<CalendarDate, CalendarDate.Builder> implements CalendarDateOrBuilder {
   public static final int DAY_FIELD_NUMBER = 3;
   /**
    * Set once in the static block and shared by the parse methods, newBuilder and the Builder
    * constructor.
    */
   private static final CalendarDate DEFAULT_INSTANCE;
   public static final int MONTH_FIELD_NUMBER = 2;
   /**
    * Created on first GET_PARSER request; volatile so a thread reading it outside the lock sees a
    * fully built parser.
    */
   private static volatile MessageParser<CalendarDate> PARSER;
   public static final int YEAR_FIELD_NUMBER = 1;
   /**
    * 0 is both the initial value and what the clear methods write, so an unset field and a cleared
    * one read the same.
    */
   private int day_;
   private int month_;
   private int year_;

   static {
      CalendarDate defaultInstance = new CalendarDate();
      DEFAULT_INSTANCE = defaultInstance;
      // Registering by class lets the runtime find this prototype when it needs a default instance
      // for the type.
      GeneratedMessageLite.registerDefaultInstance(CalendarDate.class, defaultInstance);
   }

   /**
    * Starts from the default instance, so every field begins at 0.
    */
   public static CalendarDate.Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Static helpers called by Builder after copyOnWrite; they write the field directly with no
    * range checks, so any int is accepted, including negative or out-of-range months.
    */
   public static void clearMonth_impl(CalendarDate date) {
      date.month_ = 0;
   }

   /**
    * Reads a length prefix, then exactly that many bytes as one message; the parseFrom overloads
    * instead treat the whole input as one message.
    */
   public static CalendarDate parseDelimitedFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   /**
    * Seeds the new builder with the prototype's year, month and day.
    */
   public static CalendarDate.Builder newBuilder(CalendarDate prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static CalendarDate getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setDay_impl(CalendarDate date, int day) {
      date.day_ = day;
   }

   public static CalendarDate parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static CalendarDate parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static CalendarDate parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static CalendarDate parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static CalendarDate parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static CalendarDate parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static CalendarDate parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static CalendarDate parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   public static CalendarDate parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static void setMonth_impl(CalendarDate date, int month) {
      date.month_ = month;
   }

   /**
    * Returns the same object as getDefaultInstance.
    */
   public static CalendarDate defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setYear_impl(CalendarDate date, int year) {
      date.year_ = year;
   }

   public static void clearYear_impl(CalendarDate date) {
      date.year_ = 0;
   }

   public static void clearDay_impl(CalendarDate date) {
      date.day_ = 0;
   }

   public static CalendarDate parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   /**
    * Returns the parser built by the GET_PARSER branch of dynamicMethod, creating it on first use.
    */
   public static MessageParser<CalendarDate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static CalendarDate parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   /**
    * Instance setters and clears change this message in place without copyOnWrite.
    */
   public final void setDay(int day) {
      this.day_ = day;
   }

   public final void clearMonth() {
      this.month_ = 0;
   }

   public final void setMonth(int month) {
      this.month_ = month;
   }

   public final void clearYear() {
      this.year_ = 0;
   }

   public final void setYear(int year) {
      this.year_ = year;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new CalendarDate();
         case NEW_BUILDER:
            return new CalendarDate.Builder();
         case BUILD_MESSAGE_INFO: {
            // Field names and layout info are encoded strings decoded at run time; the runtime
            // uses them to map the three int fields to the wire.
            Object[] fields = {StringDecoder.decode("PVCjY"), StringDecoder.decode("PVCjA"), StringDecoder.decode("PVCjO")};
            String info = StringDecoder.decode("PVCjB");
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, fields);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            // Double-checked locking: the unsynchronised read serves the common case, and the
            // second read inside the lock stops two threads from each creating and publishing a
            // parser.
            MessageParser<CalendarDate> parser = PARSER;
            if (parser == null) {
               MessageParser localParser;
               synchronized (CalendarDate.class) {
                  localParser = PARSER;
                  if (localParser == null) {
                     localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = localParser;
                  }
               }
               return localParser;
            }
            return parser;
         }
         case GET_MEMOIZED_IS_INITIALIZED:
            // Returns 1, meaning initialized, and the SET request below does nothing.
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            // Any request not handled above is rejected.
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public int getYear() {
      return this.year_;
   }

   public final void clearDay() {
      this.day_ = 0;
   }

   @Override
   public int getMonth() {
      return this.month_;
   }

   @Override
   public int getDay() {
      return this.day_;
   }

   /**
    * Each setter and clear returns this, so calls can be chained before the message is built.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<CalendarDate, CalendarDate.Builder> implements CalendarDateOrBuilder {
      public Builder() {
         super(CalendarDate.getDefaultInstance());
      }

      public final CalendarDate.Builder clearDay() {
         this.copyOnWrite();
         CalendarDate.clearDay_impl(this.instance);
         return this;
      }

      public final CalendarDate.Builder clearMonth() {
         this.copyOnWrite();
         CalendarDate.clearMonth_impl(this.instance);
         return this;
      }

      public final CalendarDate.Builder clearYear() {
         this.copyOnWrite();
         CalendarDate.clearYear_impl(this.instance);
         return this;
      }

      public final CalendarDate.Builder setDay(int day) {
         this.copyOnWrite();
         CalendarDate.setDay_impl(this.instance, day);
         return this;
      }

      public final CalendarDate.Builder setMonth(int month) {
         this.copyOnWrite();
         CalendarDate.setMonth_impl(this.instance, month);
         return this;
      }

      public final CalendarDate.Builder setYear(int year) {
         this.copyOnWrite();
         CalendarDate.setYear_impl(this.instance, year);
         return this;
      }

      /**
       * Getters read the instance being built, so they reflect every change made so far.
       */
      @Override
      public int getYear() {
         return this.instance.getYear();
      }

      @Override
      public int getMonth() {
         return this.instance.getMonth();
      }

      @Override
      public int getDay() {
         return this.instance.getDay();
      }
   }
}
