#!/usr/bin/env python3
"""Makes the app's resources with Debian's aapt (API 29 framework) from src/main/res and the AARs' res.

The AARs' res folders are written for newer tools; their copies under target/aar-res are rewritten
so that aapt 1 takes them: <id>/<macro> tags, @id references in layouts, -v30 and newer folders,
android: attributes that API 29 lacks, format= on android: attributes in styleables, fraction dimens.
"""
import os, re, shutil, subprocess, sys

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(T, "generated-sources", "r")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def rewrite(src, dst, attrs, macros):
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(path, out)
                continue
            s = open(path, encoding="utf-8").read()
            s = re.sub(r"<id\s+name=", '<item type="id" name=', s)
            s = re.sub(r"<macro\s+name=\"[^\"]*\">[^<]*</macro>", "", s)
            s = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), s)
            if folder.startswith("layout") or folder.startswith("menu"):
                s = s.replace('"@id/', '"@+id/')
            s = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else "", s)
            s = re.sub(r'(<item\s+name=")android:(\w+)("[^>]*>[^<]*</item>)', lambda m: m.group(0) if m.group(2) in attrs else "", s)
            s = re.sub(r'<attr\s[^>]*name="android:\w+"[^>]*>', lambda m: re.sub(r'\sformat="[^"]*"', "", m.group(0)), s)
            s = re.sub(r'<attr\s+name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if m.group(1) in attrs else "", s)
            s = re.sub(r'<dimen\s+name="(\w+)">(-?[\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            open(out, "w", encoding="utf-8").write(s)


def collect_macros(src):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml"):
                for n, v in re.findall(r"<macro\s+name=\"([^\"]*)\">([^<]*)</macro>", open(os.path.join(root, f), encoding="utf-8").read()):
                    macros[n] = v.strip()
    return macros


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def main():
    attrs = framework_attrs()
    aars = sorted(d for d in os.listdir(os.path.join(T, "aar")) if os.path.isdir(os.path.join(T, "aar", d, "res")))
    res_dirs, packages = ["src/main/res"], []
    for d in aars:
        src = os.path.join(T, "aar", d, "res")
        dst = os.path.join(T, "aar-res", d)
        stamp = dst + ".done"
        if not os.path.exists(stamp):
            shutil.rmtree(dst, ignore_errors=True)
            os.makedirs(dst, exist_ok=True)
            rewrite(src, dst, attrs, collect_macros(src))
            open(stamp, "w").close()
        res_dirs.append(dst)
        packages.append((package_of(os.path.join(T, "aar", d, "AndroidManifest.xml")), os.path.join(T, "aar", d, "R.txt")))
    # The messaging SDK's R (its screens are stand-ins, their strings in src/main/res).
    packages.append(("com.salesforce.android.smi.ui", "stubs/res/smi-ui-R.txt"))
    os.makedirs(GEN, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", GEN, "--output-text-symbols", T,
           "-F", os.path.join(T, "resources.ap_")]
    for r in res_dirs:
        if os.path.isdir(r):
            cmd += ["-S", r]
    subprocess.run(cmd, check=True)
    # The same resources under the Wear app's manifest, for its start and tests (same ids).
    wear = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", "src/wear/AndroidManifest.xml",
            "-I", FRAMEWORK, "-F", os.path.join(T, "resources-wear.ap_")] + cmd[cmd.index("-F") + 2:]
    subprocess.run(wear, check=True)
    write_library_r(packages)


def write_library_r(packages):
    """An R class for each AAR package, with the AAR's own symbols at the app's values."""
    values = {}
    for line in open(os.path.join(T, "R.txt"), encoding="utf-8"):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, value)
    app = package_of("src/main/AndroidManifest.xml")
    for pkg, rtxt in packages:
        if pkg == app or not os.path.exists(rtxt):
            continue
        by_type = {}
        for line in open(rtxt, encoding="utf-8"):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                kind, value = values[(parts[1], parts[2])]
                by_type.setdefault(parts[1], {})[parts[2]] = (kind, value)
            elif len(parts) == 4 and parts[1] == "styleable" and "_android_" in parts[2]:
                # An android: attribute that API 29 lacks (such as lStar) was dropped; the library's
                # code still reads its index, so it reads the library's own attribute of that name.
                own = ("styleable", parts[2].replace("_android_", "_", 1))
                if own in values:
                    by_type.setdefault("styleable", {})[parts[2]] = values[own]
        out = os.path.join(GEN, *pkg.split("."))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for typ in sorted(by_type):
                f.write(f"  public static final class {typ} {{\n")
                for name, (kind, value) in sorted(by_type[typ].items()):
                    f.write(f"    public static final {kind} {name} = {value};\n")
                f.write("  }\n")
            f.write("}\n")


main()
