/*
 * A named script function that registers an event with the EventLogger. It checks there are 3
 * arguments: an event name, a callable callback and an options map. The options map must contain
 * the required key and may contain a limit, which defaults to 1000. Each wrong argument type
 * raises its own IllegalArgumentException, and a successful call returns UNDEFINED.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import text.codec.StringDecoder;

public final class LogEventFunction extends NamedFunction {
   public EventLogger logger;

   public LogEventFunction(EventLogger logger) {
      super(StringDecoder.decode("PVCYy3"));
      this.logger = logger;
   }

   @Override
   public final Value2 evaluate(Scope scope, List<Value2> args) {
      Arguments.requireCount(this.name, 3, args);
      String eventName = scope.resolve(args.get(0)).asString();
      Value2 callback = scope.resolve(args.get(1));
      // The callback is checked before the options are resolved, so a bad callback fails first
      // even when the options are also bad.
      if (callback instanceof CallableValue) {
         Value2 optionsValue = scope.resolve(args.get(2));
         if (optionsValue instanceof MapValue) {
            MapValue options = (MapValue) optionsValue;
            Map<String, Value2> entries = options.entries;
            String requiredKey = StringDecoder.decode("PVCYy1");
            if (entries.containsKey(requiredKey)) {
               String requiredValue = options.get(requiredKey).asString();
               Map<String, Value2> optionalEntries = options.entries;
               String limitKey = StringDecoder.decode("PVCYyU");
               int limit;
               if (optionalEntries.containsKey(limitKey)) {
                  // A limit given in the options is read as a number and converted with
                  // Arguments.toInt.
                  limit = Arguments.toInt(options.get(limitKey).asNumber().doubleValue());
               } else {
                  limit = 1000;
               }

               // Arguments go in this order: event name, limit, callback, then the required
               // option's value.
               this.logger.logEvent(eventName, limit, (CallableValue) callback, requiredValue);
               return Value2.UNDEFINED;
            } else {
               throw new IllegalArgumentException(StringDecoder.decode("PVCYyM"));
            }
         } else {
            throw new IllegalArgumentException(StringDecoder.decode("PVCYyw"));
         }
      } else {
         throw new IllegalArgumentException(StringDecoder.decode("PVCYyb"));
      }
   }
}
