/*
 * Registers the clojure.spec definitions of the ixravan.features.api.spec.analytical namespace.
 * The static initializer fills the static fields in __init0, pushes namespace and class-loader
 * bindings, runs load, and always pops the bindings afterwards. load enters the namespace and then
 * calls def-impl once for each spec. That covers five integer id specs checked with spec-tools
 * int?, one type spec checked with non-empty-string?, and four collection specs built by
 * every-impl. Each collection spec is registered right after the element spec it names.
 */
package ixravan.features.api.spec;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class analytical__init {
	public static Var inNsVar;
	public static AFn nsSymbol;
	public static AFn clojureCoreSymbol;
	public static Var defImplVar;
	public static Keyword tagIdKeyword;
	/**
	 * Quoted predicate name passed to def-impl as the spec's description; the function actually
	 * used is the root of intPredVar, so the symbol and the function refer to the same spec-tools
	 * int? var.
	 */
	public static AFn tagIdPredSymbol;
	public static Var intPredVar;
	public static Keyword tagIdsKeyword;
	/**
	 * Quoted coll-of form with line and column metadata, registered as the description of tag-ids.
	 */
	public static Object tagIdsSpec;
	public static Var everyImplVar;
	public static Keyword conformAllKeyword;
	public static Keyword kindFormKeyword;
	public static Keyword describeKeyword;
	/**
	 * The same coll-of list without metadata, passed to every-impl as the :describe option; each
	 * of the other collection specs has a matching pair.
	 */
	public static Object tagIdsDescribe;
	/**
	 * Option key under which each collection spec receives its own analytical$fn__ object as the
	 * collection predicate.
	 */
	public static Keyword cpredKeyword;
	public static Keyword analyticalUnitIdKeyword;
	public static AFn analyticalUnitIdPredSymbol;
	public static Keyword analyticalUnitIdsKeyword;
	public static Object analyticalUnitIdsSpec;
	public static Object analyticalUnitIdsDescribe;
	public static Keyword projectIdKeyword;
	public static AFn projectIdPredSymbol;
	public static Keyword projectIdsKeyword;
	public static Object projectIdsSpec;
	public static Object projectIdsDescribe;
	public static Keyword areaIdKeyword;
	public static AFn areaIdPredSymbol;
	public static Keyword parentAreaIdKeyword;
	public static AFn parentAreaIdPredSymbol;
	public static Keyword typeKeyword;
	public static AFn typePredSymbol;
	public static Var nonEmptyStringPredVar;
	public static Keyword typesKeyword;
	public static Object typesSpec;
	public static Object typesDescribe;

	public static void load() {
		try {
			((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
			((IFn)(new analytical$loading__6814__auto____113910())).invoke();
			// Skipped only when the namespace is clojure.core; this fixed symbol never equals it,
			// so the transaction step always runs here.
			if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
				LockingTransaction.runInTransaction((Callable)(new analytical$fn__113912()));
			}

			((IFn)defImplVar.getRawRoot()).invoke(tagIdKeyword, tagIdPredSymbol, intPredVar.getRawRoot());
			((IFn)defImplVar.getRawRoot()).invoke(
				tagIdsKeyword,
				tagIdsSpec,
				((IFn)everyImplVar.getRawRoot())
					.invoke(tagIdKeyword, tagIdKeyword, RT.mapUniqueKeys(conformAllKeyword, Boolean.TRUE, kindFormKeyword, null, describeKeyword, tagIdsDescribe, cpredKeyword, new analytical$fn__113915()), null)
			);
			((IFn)defImplVar.getRawRoot()).invoke(analyticalUnitIdKeyword, analyticalUnitIdPredSymbol, intPredVar.getRawRoot());
			((IFn)defImplVar.getRawRoot()).invoke(
				analyticalUnitIdsKeyword,
				analyticalUnitIdsSpec,
				((IFn)everyImplVar.getRawRoot())
					.invoke(
						analyticalUnitIdKeyword,
						analyticalUnitIdKeyword,
						RT.mapUniqueKeys(
							conformAllKeyword, Boolean.TRUE, kindFormKeyword, null, describeKeyword, analyticalUnitIdsDescribe, cpredKeyword, new analytical$fn__113918()
						),
						null
					)
			);
			((IFn)defImplVar.getRawRoot()).invoke(projectIdKeyword, projectIdPredSymbol, intPredVar.getRawRoot());
			((IFn)defImplVar.getRawRoot()).invoke(
				projectIdsKeyword,
				projectIdsSpec,
				((IFn)everyImplVar.getRawRoot())
					.invoke(projectIdKeyword, projectIdKeyword, RT.mapUniqueKeys(conformAllKeyword, Boolean.TRUE, kindFormKeyword, null, describeKeyword, projectIdsDescribe, cpredKeyword, new analytical$fn__113921()), null)
			);
			((IFn)defImplVar.getRawRoot()).invoke(areaIdKeyword, areaIdPredSymbol, intPredVar.getRawRoot());
			((IFn)defImplVar.getRawRoot()).invoke(parentAreaIdKeyword, parentAreaIdPredSymbol, intPredVar.getRawRoot());
			((IFn)defImplVar.getRawRoot()).invoke(typeKeyword, typePredSymbol, nonEmptyStringPredVar.getRawRoot());
			((IFn)defImplVar.getRawRoot()).invoke(
				typesKeyword,
				typesSpec,
				((IFn)everyImplVar.getRawRoot())
					.invoke(typeKeyword, typeKeyword, RT.mapUniqueKeys(conformAllKeyword, Boolean.TRUE, kindFormKeyword, null, describeKeyword, typesDescribe, cpredKeyword, new analytical$fn__113924()), null)
			);
		} catch (Throwable thrown) {
			// The original throwable leaves load unchanged and ends the static initializer, so the
			// class fails to initialize.
			throw rethrow(thrown);
		}
	}

	static {
		// load reads every field, so they must be filled first.
		__init0();
		// The binding frame pushed here makes in-ns inside load change *ns* only until the pop
		// below.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.api.spec.analytical__init").getClassLoader());

		try {
			load();
		} finally {
			// Runs even when load throws, so the caller's *ns* and loader bindings are restored.
			Var.popThreadBindings();
		}
	}

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so no cast runs at run time and the throwable keeps its own type.
		throw (T)thrown;
	}

	public static void __init0() {
		inNsVar = (Var)RT.var("clojure.core", "in-ns");
		// Plain symbol with no metadata; unlike the routes namespace, load makes no resetMeta call
		// here.
		nsSymbol = (AFn)Symbol.intern((String)null, "ixravan.features.api.spec.analytical");
		clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
		defImplVar = (Var)RT.var("clojure.spec.alpha", "def-impl");
		tagIdKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "tag-id");
		tagIdPredSymbol = (AFn)Symbol.intern("spec-tools.spec", "int?");
		// Every int? element spec shares this one var; the symbols fill the form slot and this
		// var's root fills the predicate slot.
		intPredVar = (Var)RT.var("spec-tools.spec", "int?");
		tagIdsKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "tag-ids");
		tagIdsSpec = ((IObj)PersistentList.create(
				Arrays.asList(Symbol.intern("clojure.spec.alpha", "coll-of"), (Object)RT.keyword("ixravan.features.api.spec.analytical", "tag-id"))
			))
			.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 8, RT.keyword((String)null, "column"), 18));
		everyImplVar = (Var)RT.var("clojure.spec.alpha", "every-impl");
		// Option keys for every-impl, all qualified with clojure.spec.alpha, which is the
		// namespace the library reads them from.
		conformAllKeyword = (Keyword)RT.keyword("clojure.spec.alpha", "conform-all");
		kindFormKeyword = (Keyword)RT.keyword("clojure.spec.alpha", "kind-form");
		describeKeyword = (Keyword)RT.keyword("clojure.spec.alpha", "describe");
		tagIdsDescribe = PersistentList.create(
			Arrays.asList(Symbol.intern("clojure.spec.alpha", "coll-of"), (Object)RT.keyword("ixravan.features.api.spec.analytical", "tag-id"))
		);
		cpredKeyword = (Keyword)RT.keyword("clojure.spec.alpha", "cpred");
		analyticalUnitIdKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "analytical-unit-id");
		analyticalUnitIdPredSymbol = (AFn)Symbol.intern("spec-tools.spec", "int?");
		analyticalUnitIdsKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "analytical-unit-ids");
		analyticalUnitIdsSpec = ((IObj)PersistentList.create(
				Arrays.asList(Symbol.intern("clojure.spec.alpha", "coll-of"), (Object)RT.keyword("ixravan.features.api.spec.analytical", "analytical-unit-id"))
			))
			.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 10, RT.keyword((String)null, "column"), 30));
		analyticalUnitIdsDescribe = PersistentList.create(
			Arrays.asList(Symbol.intern("clojure.spec.alpha", "coll-of"), (Object)RT.keyword("ixravan.features.api.spec.analytical", "analytical-unit-id"))
		);
		projectIdKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "project-id");
		projectIdPredSymbol = (AFn)Symbol.intern("spec-tools.spec", "int?");
		projectIdsKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "project-ids");
		projectIdsSpec = ((IObj)PersistentList.create(
				Arrays.asList(Symbol.intern("clojure.spec.alpha", "coll-of"), (Object)RT.keyword("ixravan.features.api.spec.analytical", "project-id"))
			))
			.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 12, RT.keyword((String)null, "column"), 22));
		projectIdsDescribe = PersistentList.create(
			Arrays.asList(Symbol.intern("clojure.spec.alpha", "coll-of"), (Object)RT.keyword("ixravan.features.api.spec.analytical", "project-id"))
		);
		areaIdKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "area-id");
		areaIdPredSymbol = (AFn)Symbol.intern("spec-tools.spec", "int?");
		parentAreaIdKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "parent-area-id");
		parentAreaIdPredSymbol = (AFn)Symbol.intern("spec-tools.spec", "int?");
		typeKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "type");
		// The type spec uses ixravan.specs non-empty-string? rather than int?, making it the only
		// element spec here that is not an integer check.
		typePredSymbol = (AFn)Symbol.intern("ixravan.specs", "non-empty-string?");
		nonEmptyStringPredVar = (Var)RT.var("ixravan.specs", "non-empty-string?");
		typesKeyword = (Keyword)RT.keyword("ixravan.features.api.spec.analytical", "types");
		// Registered description for types; like the other collection forms, it carries line and
		// column metadata that the bare describe list below lacks.
		typesSpec = ((IObj)PersistentList.create(
				Arrays.asList(Symbol.intern("clojure.spec.alpha", "coll-of"), (Object)RT.keyword("ixravan.features.api.spec.analytical", "type"))
			))
			.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 16, RT.keyword((String)null, "column"), 16));
		typesDescribe = PersistentList.create(
			Arrays.asList(Symbol.intern("clojure.spec.alpha", "coll-of"), (Object)RT.keyword("ixravan.features.api.spec.analytical", "type"))
		);
	}
}
