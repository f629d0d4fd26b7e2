/*
 * Compares two syntax-tree fragments field by field, and checks whether every name inside a
 * fragment is resolved, with one function per node family. The same* and isResolved* functions
 * walk the same fields of each node kind. Leaf comparisons go to sameBinding, and leaf checks go
 * to isResolved or isResolvedIfPresent. Nested nodes go through the matching helper:
 * sameExpression calls sameArgument and sameOperand, and sameTarget calls sameRange and
 * sameTypeRef. A null node matches only another null in the functions that test a == null first,
 * and every isResolved* function treats a null node as resolved.
 */
package app.review.ui

import ast.Argument
import ast.BinaryExpression
import ast.CallExpression
import ast.EmptyArgument
import ast.Expression
import ast.Literal
import ast.NameExpression
import ast.NamePair
import ast.NameQualifier
import ast.NameSource
import ast.Operand
import ast.PairOperand
import ast.PlainLiteral
import ast.Range
import ast.RangeSource
import ast.RecordEntry
import ast.ScopedExpression
import ast.SimpleTarget
import ast.SingleOperand
import ast.Source
import ast.StateExpression
import ast.TargetRef
import ast.TypeQualifier
import ast.TypeRef
import ast.TypeSource
import ast.TypedLiteral
import ast.TypedTarget
import ast.ValueArgument
import binding.ResolvedState

internal fun sameExpression(a: Expression?, b: Expression?): Boolean {
    // A null left side matches only a null right side; a non-null left side with a null right side
    // fails the type test in whichever branch is taken.
    if (a == null) return b == null
    // This when has no else branch, so it compiles only while every Expression subtype has a
    // branch; a new subtype needs a branch here and in isResolvedExpression.
    return when (a) {
        is NameExpression -> b is NameExpression && sameBinding(a.node.name, b.node.name)

        is CallExpression -> {
            if (b !is CallExpression) return false
            val l = a.node
            // A null argument list becomes an empty one, so null and an empty list compare as
            // equal.
            val argsA = l.arguments.orEmpty()
            val argsB = b.node.arguments.orEmpty()

            // The size check must come before zip, because zip stops at the shorter list: [x]
            // against [x, y] would otherwise pass on the first pair alone.
            sameBinding(l.callee, b.node.callee) &&
                sameBinding(l.receiver, b.node.receiver) &&
                sameBinding(l.method, b.node.method) &&
                argsA.size == argsB.size &&
                argsA.zip(argsB).all { (x, y) -> sameArgument(x, y) } &&
                sameBinding(l.result, b.node.result) &&
                sameBinding(l.context, b.node.context) &&
                sameBinding(l.label, b.node.label)
        }

        is StateExpression ->
            b is StateExpression &&
                sameBinding(a.node.subject, b.node.subject) &&
                sameState(a.node.state, b.node.state)

        is ScopedExpression -> {
            if (b !is ScopedExpression) return false
            val l = a.node
            val scopeA = l.scope
            val scopeB = b.node.scope
            // When both scopes are null, the subjects alone decide. When only one scope is null,
            // its four fields reach sameBinding as null, so the result depends on how sameBinding
            // handles null.
            sameBinding(l.subject, b.node.subject) && (
                (scopeA == null && scopeB == null) || (
                    sameBinding(scopeA?.namespace, scopeB?.namespace) &&
                        sameBinding(scopeA?.member, scopeB?.member) &&
                        sameBinding(scopeA?.owner, scopeB?.owner) &&
                        sameBinding(scopeA?.module, scopeB?.module)
                    )
                )
        }

        is BinaryExpression -> {
            if (b !is BinaryExpression) return false
            val l = a.node
            sameOperand(l.left, b.node.left) &&
                sameOperand(l.right, b.node.right) &&
                sameState(l.state, b.node.state) &&
                when (val qA = l.qualifier) {
                    // The qualifiers must be the same kind: a TypeQualifier against a
                    // NameQualifier makes the as? cast yield null, and ?: false turns that into a
                    // mismatch.
                    null -> b.node.qualifier == null
                    is TypeQualifier ->
                        (b.node.qualifier as? TypeQualifier)?.let {
                            sameBinding(qA.node.name, it.node.name) && sameBinding(qA.node.namespace, it.node.namespace)
                        } ?: false
                    is NameQualifier ->
                        (b.node.qualifier as? NameQualifier)?.let {
                            sameBinding(qA.node.name, it.node.name)
                        } ?: false
                }
        }
    }
}

/**
 * Two null pairs are equal. If only one pair is null, its fields are passed to sameBinding as null
 * rather than failing outright.
 */
internal fun sameNamePair(a: NamePair?, b: NamePair?): Boolean =
    (a == null && b == null) ||
        (sameBinding(a?.first, b?.first) && sameBinding(a?.second, b?.second))

/**
 * Checks run in a fixed order (name, kind subtype, kind fields, then the outer range), and the
 * first mismatch returns false.
 */
internal fun sameTarget(a: TargetRef?, b: TargetRef?): Boolean {
    if (a == null) return b == null
    if (b == null) return false
    val l = a.node
    if (!sameBinding(l.name, b.node.name)) return false
    val lb = l.kind
    val rb = b.node.kind
    // When both kinds are null, the kind checks are skipped and only the outer range is left to
    // compare.
    if (lb == null) {
        if (rb != null) return false
    } else if (lb is TypedTarget) {
        // A TypedTarget matches only another TypedTarget, and its name, range and three type
        // references must all match.
        if (rb !is TypedTarget) return false
        val x1 = lb.node
        val y1 = rb.node
        if (!sameBinding(x1.name, y1.name)) return false
        if (!sameRange(x1.range, y1.range)) return false
        if (!sameTypeRef(x1.ownerType, y1.ownerType)) return false
        if (!sameTypeRef(x1.keyType, y1.keyType)) return false
        if (!sameTypeRef(x1.valueType, y1.valueType)) return false
    } else if (lb is SimpleTarget) {
        if (rb !is SimpleTarget) return false
        val x1 = lb.node
        val y1 = rb.node
        if (!sameBinding(x1.name, y1.name)) return false
        if (!sameRange(x1.range, y1.range)) return false
        if (!sameTypeRef(x1.typeRef, y1.typeRef)) return false
    }
    // The outer range is compared only after the name and kind have matched.
    return sameRange(l.range, b.node.range)
}

/**
 * Two null entries are equal; otherwise all six fields must pass sameBinding, with a null entry
 * contributing null fields.
 */
internal fun sameRecord(a: RecordEntry?, b: RecordEntry?): Boolean =
    (a == null && b == null) || (
        sameBinding(a?.key, b?.key) &&
            sameBinding(a?.value, b?.value) &&
            sameBinding(a?.owner, b?.owner) &&
            sameBinding(a?.name, b?.name) &&
            sameBinding(a?.label, b?.label) &&
            sameBinding(a?.description, b?.description)
        )

/**
 * An EmptyArgument matches only another EmptyArgument; a ValueArgument compares only its value.
 */
internal fun sameArgument(a: Argument?, b: Argument?): Boolean {
    if (a == null) return b == null
    return when (a) {
        is EmptyArgument -> b is EmptyArgument
        is ValueArgument -> b is ValueArgument && sameBinding(a.node.value, b.node.value)
    }
}

/**
 * Both namespace and name must match; as in sameNamePair, a single null side reaches sameBinding
 * as null fields.
 */
internal fun sameTypeRef(a: TypeRef?, b: TypeRef?): Boolean =
    (a == null && b == null) ||
        (sameBinding(a?.namespace, b?.namespace) && sameBinding(a?.name, b?.name))

/**
 * The literal kinds must match through the as? cast; a TypedLiteral compares its type before its
 * value.
 */
internal fun sameLiteral(a: Literal?, b: Literal?): Boolean {
    if (a == null) return b == null
    return when (a) {
        is TypedLiteral ->
            (b as? TypedLiteral)?.let {
                val x = a.node; val y = it.node
                sameBinding(x.type, y.type) && sameBinding(x.value, y.value)
            } ?: false
        is PlainLiteral -> (b as? PlainLiteral)?.let { sameBinding(a.node.value, it.node.value) } ?: false
    }
}

/**
 * A PairOperand compares both halves in order, and a SingleOperand compares only its value; mixed
 * kinds fail through the cast.
 */
internal fun sameOperand(a: Operand?, b: Operand?): Boolean {
    if (a == null) return b == null
    return when (a) {
        is PairOperand ->
            (b as? PairOperand)?.let {
                val x = a.node; val y = it.node
                sameBinding(x.first, y.first) && sameBinding(x.second, y.second)
            } ?: false
        is SingleOperand ->
            (b as? SingleOperand)?.let {
                sameBinding(a.node.value, it.node.value)
            } ?: false
    }
}

/**
 * Each Source kind compares only its own fields, and the kinds must agree for the result to be
 * true.
 */
internal fun sameSource(a: Source?, b: Source?): Boolean {
    if (a == null) return b == null
    return when (a) {
        is TypeSource -> (b as? TypeSource)?.let { sameBinding(a.node.namespace, it.node.namespace) && sameBinding(a.node.name, it.node.name) } ?: false
        is NameSource -> (b as? NameSource)?.let { sameBinding(a.node.name, it.node.name) } ?: false
        is RangeSource ->
            (b as? RangeSource)?.let {
                // The end position is compared before the start, with column before line. A
                // missing start or end makes both its coordinates null before they reach
                // sameBinding.
                sameBinding(a.node.name, it.node.name) &&
                    sameBinding(a.node.end?.column, it.node.end?.column) &&
                    sameBinding(a.node.end?.line, it.node.end?.line) &&
                    sameBinding(a.node.start?.column, it.node.start?.column) &&
                    sameBinding(a.node.start?.line, it.node.start?.line)
            } ?: false
    }
}

/**
 * Start, step and end must all match, in that order.
 */
internal fun sameRange(a: Range?, b: Range?): Boolean =
    (a == null && b == null) ||
        (sameBinding(a?.start, b?.start) && sameBinding(a?.step, b?.step) && sameBinding(a?.end, b?.end))

internal fun isResolvedExpression(e: Expression?): Boolean =
    when (e) {
        // A null expression counts as resolved, so absent subtrees never block the result. A
        // StateExpression or BinaryExpression also needs its state to be a ResolvedState.
        null -> true
        is NameExpression -> e.node.name.isResolved()
        is CallExpression -> {
            val l = e.node
            l.callee.isResolved() && l.receiver.isResolved() && l.method.isResolved() &&
                l.arguments.orEmpty().all { isResolvedArgument(it) } &&
                l.result.isResolved() && l.context.isResolved() && l.label.isResolved()
        }
        is StateExpression -> e.node.subject.isResolved() && e.node.state is ResolvedState
        is ScopedExpression -> {
            val l = e.node
            val s = l.scope
            // A missing scope is acceptable; a present scope needs all four of its parts resolved.
            l.subject.isResolved() && (s == null || (s.namespace.isResolved() && s.member.isResolved() && s.owner.isResolved() && s.module.isResolved()))
        }
        is BinaryExpression -> {
            val l = e.node
            isResolvedOperand(l.left) && isResolvedOperand(l.right) && l.state is ResolvedState &&
                when (val q = l.qualifier) {
                    // An absent qualifier counts as resolved; a TypeQualifier needs both its name
                    // and its namespace resolved.
                    null -> true
                    is TypeQualifier -> q.node.name.isResolved() && q.node.namespace.isResolved()
                    is NameQualifier -> q.node.name.isResolved()
                }
        }
    }

internal fun isResolvedTarget(e: TargetRef?): Boolean =
    e == null || run {
        val l = e.node
        l.name.isResolved() &&
            when (val t = l.kind) {
                // With no kind, only the name and the outer range decide. Both target kinds accept
                // a null range, because isResolvedRange returns true for null.
                null -> true
                is TypedTarget -> t.node.name.isResolvedIfPresent() && isResolvedRange(t.node.range) && isResolvedTypeRef(t.node.ownerType) && isResolvedTypeRef(t.node.keyType) && isResolvedTypeRef(t.node.valueType)
                is SimpleTarget -> t.node.name.isResolvedIfPresent() && (t.node.range?.let { isResolvedRange(it) } ?: true) && isResolvedTypeRef(t.node.typeRef)
            } &&
            isResolvedRange(l.range)
    }

/**
 * The key, value, owner and name go through isResolved, while the label and description go through
 * isResolvedIfPresent.
 */
internal fun isResolvedRecord(e: RecordEntry?): Boolean =
    e == null || (e.key.isResolved() && e.value.isResolved() && e.owner.isResolved() && e.name.isResolved() && e.label.isResolvedIfPresent() && e.description.isResolvedIfPresent())

internal fun isResolvedArgument(e: Argument?): Boolean =
    when (e) {
        // An EmptyArgument carries no value, so it always counts as resolved.
        null -> true
        is EmptyArgument -> true
        is ValueArgument -> e.node.value.isResolved()
    }

internal fun isResolvedTypeRef(e: TypeRef?): Boolean =
    e == null || (e.namespace.isResolved() && e.name.isResolved())

internal fun isResolvedLiteral(e: Literal?): Boolean =
    when (e) {
        null -> true
        is TypedLiteral -> e.node.type.isResolvedIfPresent() && e.node.value.isResolvedIfPresent()
        is PlainLiteral -> e.node.value.isResolved()
    }

internal fun isResolvedOperand(e: Operand?): Boolean =
    when (e) {
        null -> true
        is PairOperand -> e.node.first.isResolved() && e.node.second.isResolved()
        is SingleOperand -> e.node.value.isResolved()
    }

internal fun isResolvedSource(e: Source?): Boolean =
    when (e) {
        null -> true
        is TypeSource -> e.node.namespace.isResolved() && e.node.name.isResolved()
        is NameSource -> e.node.name.isResolvedIfPresent()
        is RangeSource -> {
            // A missing start or end gives null coordinates, which are then passed to
            // isResolvedIfPresent.
            val l = e.node
            l.name.isResolvedIfPresent() &&
                (l.end?.column).isResolvedIfPresent() &&
                (l.end?.line).isResolvedIfPresent() &&
                (l.start?.column).isResolvedIfPresent() &&
                (l.start?.line).isResolvedIfPresent()
        }
    }

/**
 * A null range counts as resolved; otherwise start, step and end must all be resolved.
 */
internal fun isResolvedRange(e: Range?): Boolean =
    e == null || (e.start.isResolved() && e.step.isResolved() && e.end.isResolved())
