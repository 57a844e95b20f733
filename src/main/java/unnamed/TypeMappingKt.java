/*
 * Maps Kotlin types to a representation built by a TypeFactory and derives slash-separated
 * internal class names. mapType checks each type with the collector, then tries these cases in
 * order: alias expansion, built-ins, intersection alternatives, error classes, arrays, inline and
 * ordinary classes, type parameters through their upper bound, and delegating types in special
 * mode. It recurses wherever a type is replaced. The optional callback hears about arrays, classes
 * and type variables, and patchFrom sees built-in and class results.
 */
package unnamed;

import protection.strings.StringDecoder;

@SourceDebugExtension("SMAP\ndescriptorBasedTypeSignatureMapping.kt\nKotlin\n*S Kotlin\n*F\n+ 1 descriptorBasedTypeSignatureMapping.kt\norg/jetbrains/kotlin/load/kotlin/DescriptorBasedTypeSignatureMappingKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,198:1\n1#2:199\n*E\n")
public final class TypeMappingKt {
   /**
    * Walks up the containing declarations. A RawEntry container contributes its path's fqName with
    * dots turned into slashes, or nothing when that name is root. A class container contributes
    * its own internal name followed by a dollar sign. For Inner inside Outer under fqName a.b the
    * result is a/b/Outer$Inner. Any other container kind throws IllegalArgumentException.
    */
   @NonNull2
   public static final String internalName(@NonNull2 KotlinType kotlinType, @NonNull2 TypeMappingCollector<?> typeMappingCollector) {
      Intrinsics.checkNotNullParameter(kotlinType, StringDecoder.decode("PVCkcB"));
      Intrinsics.checkNotNullParameter(typeMappingCollector, StringDecoder.decode("PVCkck"));
      // The collector sees this class before its name is built, and each class container again
      // through checkContainer.
      typeMappingCollector.checkClass(kotlinType);
      DeclarationDescriptor descriptor = kotlinType.getContainingDeclaration();
      Intrinsics.checkNotNullExpressionValue(descriptor, StringDecoder.decode("PVCkcH"));
      String simpleName = NameUtils.toIdentifier(kotlinType.getName()).asString();
      Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode("PVCkcT"));
      if (descriptor instanceof RawEntry) {
         AnnotationKey path = ((RawEntry)descriptor).getPath();
         return path.name.isRoot() ? simpleName : Strings.replace(path.name.fqName, '.', '/', false, 4, (Object)null) + "/" + simpleName;
      } else {
         KotlinType container = descriptor instanceof KotlinType ? (KotlinType)descriptor : null;
         if (container == null) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCkcR") + descriptor + StringDecoder.decode("PVCkc8") + kotlinType);
         } else {
            typeMappingCollector.checkContainer(container);
            return internalName(container, typeMappingCollector) + "$" + simpleName;
         }
      }
   }

   /**
    * Mask bit 2 marks an omitted collector, replaced by DefaultCollector.INSTANCE; other bits are
    * ignored.
    */
   public static String internalName$default(KotlinType kotlinType, TypeMappingCollector typeMappingCollector, int mask, Object unused) {
      if ((mask & 2) != 0) {
         typeMappingCollector = DefaultCollector.INSTANCE;
      }

      return internalName(kotlinType, typeMappingCollector);
   }

   /**
    * True for any ReflectCallable; otherwise only when the return type is Unit, is not nullable,
    * and the member is not an Accessor, so a member returning Unit? gives false.
    */
   public static final boolean isPlainReturn(@NonNull2 CallableMember callableMember) {
      Intrinsics.checkNotNullParameter(callableMember, StringDecoder.decode("PVCkce"));
      if (callableMember instanceof ReflectCallable) {
         return true;
      } else {
         KotlinTypeRef returnType = callableMember.getReturnType();
         Intrinsics.checkNotNull(returnType);
         if (KotlinTypes.isUnit(returnType)) {
            returnType = callableMember.getReturnType();
            Intrinsics.checkNotNull(returnType);
            if (!TypeCheckers.isNullable(returnType) && !(callableMember instanceof Accessor)) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Recursive calls pass the same collector, callback and patchFrom, except bounds of type
    * parameters, which get no callback and an empty patchFrom.
    */
   @NonNull2
   public static final <T> T mapType(@NonNull2 KotlinTypeRef kotlinType, @NonNull2 TypeFactory<T> typeFactory, @NonNull2 MappingMode mappingMode, @NonNull2 TypeMappingCollector<? extends T> typeMappingCollector, @Nullable TypeMappingCallback<T> typeMappingCallback, @NonNull2 ComposeLambda3<? super KotlinTypeRef, ? super T, ? super MappingMode, Unit> patchFrom) {
      Intrinsics.checkNotNullParameter(kotlinType, StringDecoder.decode("PVCkcn"));
      Intrinsics.checkNotNullParameter(typeFactory, StringDecoder.decode("PVCkcS"));
      Intrinsics.checkNotNullParameter(mappingMode, StringDecoder.decode("PVCkcE"));
      Intrinsics.checkNotNullParameter(typeMappingCollector, StringDecoder.decode("PVCkcd"));
      Intrinsics.checkNotNullParameter(patchFrom, StringDecoder.decode("PVCkc2"));
      // Every type, including each one reached by recursion, is checked before mapping.
      typeMappingCollector.checkType(kotlinType);
      if (TypeAliasChecker.needsExpansion(kotlinType)) {
         return mapType(TypeAliasExpander.expand(kotlinType), typeFactory, mappingMode, typeMappingCollector, typeMappingCallback, patchFrom);
      }
      PermissionKind typeContext = PermissionKind.INSTANCE;
      // A built-in mapping takes precedence over all later cases and is boxed according to the
      // mode before patchFrom sees it.
      Object builtInType = SpecialTypeMapper.mapBuiltIn(typeContext, kotlinType, typeFactory, mappingMode);
      if (builtInType != null) {
         Object boxedType = SpecialTypeMapper.boxIfNeeded(typeFactory, builtInType, mappingMode.mode);
         patchFrom.invoke(kotlinType, (T) boxedType, mappingMode);
         return (T) boxedType;
      }
      GenericType typeConstructor = kotlinType.getConstructor();
      if (typeConstructor instanceof ChainType) {
         ChainType intersection = (ChainType) typeConstructor;
         KotlinTypeRef alternative = intersection.alternative;
         // Without an alternative, the members go to handleIntersection; if that returns, throw
         // null raises NullPointerException, so no type is returned here.
         if (alternative == null) {
            typeMappingCollector.handleIntersection(intersection.members);
            throw null;
         }
         // The alternative is mapped with its type arguments replaced by star projections.
         return mapType(TypeUtils.replaceArgumentsWithStars(alternative), typeFactory, mappingMode, typeMappingCollector, typeMappingCallback, patchFrom);
      }
      PsiClass classDescriptor = typeConstructor.getDescriptor();
      if (classDescriptor == null) {
         throw new UnsupportedOperationException(StringDecoder.decode("PVCkcb") + kotlinType);
      }
      // Error classes map to a fixed object type and are reported to the collector, and patchFrom
      // is skipped for them.
      if (ErrorUtils.isError(classDescriptor)) {
         T errorType = typeFactory.createObjectType(StringDecoder.decode("PVCkcf"));
         typeMappingCollector.handleErrorType(kotlinType, (KotlinType) classDescriptor);
         if (typeMappingCallback != null) {
            typeMappingCallback.onClass(errorType);
         }
         return errorType;
      }
      boolean isClass = classDescriptor instanceof KotlinType;
      if (isClass && KotlinTypes.isArray(kotlinType)) {
         if (kotlinType.getArguments().size() != 1) {
            throw new UnsupportedOperationException(StringDecoder.decode("PVCkc3"));
         }
         TypeProjection typeProjection = (TypeProjection) kotlinType.getArguments().get(0);
         KotlinTypeRef type = typeProjection.getType();
         Intrinsics.checkNotNullExpressionValue(type, StringDecoder.decode("PVCkc9"));
         Object elementType;
         // An in-projected element maps to a fixed object type without recursing; any other
         // element is mapped with its projection applied to the mode.
         if (typeProjection.getProjectionKind() == Dispatcher.IN) {
            elementType = typeFactory.createObjectType(StringDecoder.decode("PVCkcx"));
            if (typeMappingCallback != null) {
               typeMappingCallback.onArray();
               typeMappingCallback.onClass((T) elementType);
            }
         } else {
            if (typeMappingCallback != null) {
               typeMappingCallback.onArray();
            }
            Dispatcher projectionKind = typeProjection.getProjectionKind();
            Intrinsics.checkNotNullExpressionValue(projectionKind, StringDecoder.decode("PVCkcu"));
            elementType = mapType(type, typeFactory, mappingMode.withProjection(projectionKind, true), typeMappingCollector, typeMappingCallback, patchFrom);
         }
         // Prefixes the element's descriptor string, so a nested array repeats the prefix once per
         // level.
         return typeFactory.createFromString(StringDecoder.decode("PVCkcI") + typeFactory.toDescriptorString((T) elementType));
      }
      if (isClass) {
         // Inline classes are unwrapped and mapped in raw mode, unless the mode skips declarations
         // or unwrapping gives null.
         if (InlineClasses.isInlineClass(classDescriptor) && !mappingMode.skipDeclaration) {
            KotlinTypeRef expandedType = (KotlinTypeRef) TypeUnwrapper.unwrap(typeContext, kotlinType);
            if (expandedType != null) {
               return mapType(expandedType, typeFactory, mappingMode.toRaw(), typeMappingCollector, typeMappingCallback, patchFrom);
            }
         }
         Object classType;
         // In flexible mode a KClass maps to the factory's class type instead of a named object
         // type.
         if (mappingMode.isFlexible && KotlinTypes.isKClass((KotlinType) classDescriptor)) {
            classType = typeFactory.getClassType();
         } else {
            KotlinType descriptor = (KotlinType) classDescriptor;
            KotlinType original = descriptor.getOriginal();
            String originalMessage = StringDecoder.decode("PVCkc1");
            Intrinsics.checkNotNullExpressionValue(original, originalMessage);
            typeMappingCollector.checkOriginal(original);
            if (descriptor.getPriority() == Priority.ENTRY) {
               // an entry is mapped through its containing class
               DeclarationDescriptor container = descriptor.getContainingDeclaration();
               Intrinsics.checkNotNull(container, StringDecoder.decode("PVCkcU"));
               descriptor = (KotlinType) container;
            }
            // The name comes from the original of the possibly replaced descriptor, so an entry
            // yields its container's internal name.
            KotlinType mappedOriginal = descriptor.getOriginal();
            Intrinsics.checkNotNullExpressionValue(mappedOriginal, originalMessage);
            classType = typeFactory.createObjectType(internalName(mappedOriginal, typeMappingCollector));
         }
         patchFrom.invoke(kotlinType, (T) classType, mappingMode);
         return (T) classType;
      }
      // A type parameter maps as its representative upper bound, made nullable for a nullable use;
      // the callback then receives the parameter's name with that bound.
      if (classDescriptor instanceof TypeParameter) {
         KotlinTypeRef upperBound = TypeUtils.representativeUpperBound((TypeParameter) classDescriptor);
         Object mappedBound = mapType(kotlinType.isMarkedNullable() ? TypeCheckers.makeNullable(upperBound) : upperBound, typeFactory, mappingMode, typeMappingCollector, null, ComposeLambda3Default.empty());
         if (typeMappingCallback != null) {
            Name name = classDescriptor.getName();
            Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode("PVCkcM"));
            typeMappingCallback.onTypeVariable(name, (T) mappedBound);
         }
         return (T) mappedBound;
      }
      // Only delegating types in special mode remain; they recurse on their delegate, and anything
      // else throws UnsupportedOperationException.
      if (!(classDescriptor instanceof DelegatingType) || !mappingMode.isSpecial) {
         throw new UnsupportedOperationException(StringDecoder.decode("PVCkcw") + kotlinType);
      }
      return mapType(((DelegatingType) classDescriptor).getDelegate(), typeFactory, mappingMode, typeMappingCollector, typeMappingCallback, patchFrom);
   }

   /**
    * Mask bit 32 marks an omitted patchFrom, replaced by the empty lambda; all other arguments
    * pass through unchanged.
    */
   public static Object mapType$default(KotlinTypeRef kotlinType, TypeFactory typeFactory, MappingMode mappingMode, TypeMappingCollector typeMappingCollector, TypeMappingCallback typeMappingCallback, ComposeLambda3 patchFrom, int mask, Object unused) {
      if ((mask & 32) != 0) {
         patchFrom = ComposeLambda3Default.empty();
      }

      return mapType(kotlinType, typeFactory, mappingMode, typeMappingCollector, typeMappingCallback, patchFrom);
   }
}
