#!/usr/bin/env python3
"""Flattens the libraries named in build/deps-roots.txt into the dependency list of pom.xml.

Google's POMs name AAR-only artifacts without a type, so Maven's own resolution fails for them;
this walks the POMs once (compile and runtime scopes, the highest version winning, a
Kotlin-multiplatform root replaced by its -android or -jvm artifact) and writes each artifact
as a direct dependency with its type and all exclusions, between the markers in pom.xml.
Run by hand after editing deps-roots.txt: python3 build/deps.py
"""
import json, re, sys, urllib.request, xml.etree.ElementTree as ET, functools, os

REPO = "https://repo.maven.apache.org/maven2"
NS = "{http://maven.apache.org/POM/4.0.0}"
here = os.path.dirname(os.path.abspath(__file__))


@functools.lru_cache(maxsize=None)
def fetch(g, a, v, ext="pom"):
    url = f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    try:
        with urllib.request.urlopen(url, timeout=60) as r:
            return r.read().decode("utf-8", "replace")
    except Exception:
        return None


def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r"[.\-]", v)]


def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b


def text(el, path):
    x = el.find(path)
    return x.text.strip() if x is not None and x.text else None


@functools.lru_cache(maxsize=None)
def model(g, a, v):
    """Properties, managed versions and dependencies of a POM, its parents merged in."""
    raw = fetch(g, a, v)
    if raw is None:
        return None
    root = ET.fromstring(re.sub(r'xmlns="[^"]+"', 'xmlns="http://maven.apache.org/POM/4.0.0"', raw, 1))
    props, managed = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pm = model(text(parent, NS + "groupId"), text(parent, NS + "artifactId"), text(parent, NS + "version"))
        if pm:
            props.update(pm["props"]); managed.update(pm["managed"])
    props["project.version"] = v
    props["project.groupId"] = g
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        dg, da, dv = sub(text(d, NS + "groupId")), sub(text(d, NS + "artifactId")), sub(text(d, NS + "version"))
        if text(d, NS + "scope") == "import" and text(d, NS + "type") == "pom":
            bm = model(dg, da, dv)
            if bm:
                for k, val in bm["managed"].items():
                    managed.setdefault(k, val)
        else:
            managed[(dg, da)] = dv
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        scope = text(d, NS + "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, NS + "optional") == "true":
            continue
        dg, da = sub(text(d, NS + "groupId")), sub(text(d, NS + "artifactId"))
        dv = sub(text(d, NS + "version")) or managed.get((dg, da))
        if dv:
            dv = dv.strip("[]()").split(",")[0]
            deps.append((dg, da, dv))
    return {"props": props, "managed": managed, "deps": deps,
            "packaging": sub(text(root, NS + "packaging")) or "jar"}


def platform(g, a, v):
    """A multiplatform root holds no classes: take its Android, else its JVM variant (Gradle metadata)."""
    meta = fetch(g, a, v, "module")
    if not meta or '"available-at"' not in meta:
        return a
    variants = json.loads(meta).get("variants", [])
    for kind in ("androidJvm", "jvm"):
        for var in variants:
            at = var.get("available-at")
            if at and var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type") == kind \
                    and not var.get("name", "").startswith("debug"):
                return at["module"]
    return a


def main():
    roots = [l.split("#")[0].strip() for l in open(os.path.join(here, "deps-roots.txt"))]
    skip = {"org.jetbrains.kotlin:kotlin-stdlib-common"}
    chosen, queue = {}, [tuple(r.split(":")) for r in roots if r]
    while queue:
        g, a, v = queue.pop()
        a = platform(g, a, v)
        key = f"{g}:{a}"
        if key in skip or (key in chosen and not newer(v, chosen[key][0])):
            continue
        m = model(g, a, v)
        if m is None:
            print(f"not found: {g}:{a}:{v}", file=sys.stderr)
            continue
        chosen[key] = (v, m["packaging"])
        queue.extend(m["deps"])
    # An older, single-platform version of a multiplatform root gives way to the newer variant.
    for key in list(chosen):
        if key + "-android" in chosen or key + "-jvm" in chosen:
            del chosen[key]
    out = []
    for key in sorted(chosen):
        v, packaging = chosen[key]
        if packaging in ("pom",):
            continue
        g, a = key.split(":")
        typ = "aar" if packaging == "aar" else "jar"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>{typ}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = os.path.join(here, "..", "pom.xml")
    s = open(pom).read()
    s = re.sub(r"(<!-- deps:begin -->\n).*?(\s*<!-- deps:end -->)", lambda m: m.group(1) + "\n".join(out) + m.group(2), s, flags=re.S)
    open(pom, "w").write(s)
    print(f"{len(out)} artifacts", file=sys.stderr)


main()
