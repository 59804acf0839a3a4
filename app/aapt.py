#!/usr/bin/env python3
"""Generates R.java (static final ids) and resources.ap_ with Debian's aapt (v1).

The app's res comes first; each AAR's res (from aars/target/aars) follows as an overlay, in a copy
rewritten for aapt v1 (top-level <id/>, android:-attrs with format, repeated styleable attrs,
attributes newer than the API 29 framework). R classes are written for the app package and for every
AAR package whose classes read its own R, plus the packages through which the app reads its own ids.

usage: aapt.py <aars-dir> <app-res> <manifest> <assets> <work-dir> <gen-dir> <ap_-file>
"""
import os, re, shutil, subprocess, sys

aars, app_res, manifest, assets, work, gen, apk = sys.argv[1:8]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R classes committed in src/main/java: aapt must not generate these packages again.
COMMITTED_R = {"androidx.cardview", "androidx.lifecycle.viewmodel.savedstate"}
# The app reads its own ids through these packages' R.
APP_R_ALIASES = ["com.lxj.xpopupext", "com.tencent.qcloud.tim.uikit"]
NEWER_ATTRS = ["lStar"]
# Their ids in the newer framework that the app runs on (android.R.attr.lStar of API 31+): the
# generated styleables get the slots back, so that the AAR classes that read them find them.
NEWER_ATTR_IDS = {"lStar": 0x01010647}
STRIPPED = {}  # styleable -> [attr] whose android: entry was stripped

def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")', r'\1\2', text)
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            n = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
            if n:
                if n.group(1) in seen:
                    continue
                seen.add(n.group(1))
            out.append(line)
        return "\n".join(out)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
    for a in NEWER_ATTRS:
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', text)
        for m in re.finditer(r'<declare-styleable name="([^"]+)">((?:(?!</declare-styleable>).)*?)<attr name="android:%s"\s*/>' % a, text, re.S):
            STRIPPED.setdefault(m.group(1), []).append(a)
        text = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', text)
    return text

def restore_stripped(java):
    """Puts each stripped android: attr back into the styleables of a generated R.java."""
    text = open(java, encoding="utf-8").read()
    for styleable, attrs in STRIPPED.items():
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % re.escape(styleable), text)
        if not m:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        fields = {int(i): n for n, i in re.findall(r'public static final int (%s_\w+) = (\d+);' % re.escape(styleable), text)}
        named = [(ids[i], fields[i]) for i in range(len(ids))]
        named += [(NEWER_ATTR_IDS[a], "%s_android_%s" % (styleable, a)) for a in attrs]
        named.sort()
        text = text[:m.start()] + m.group(1) + "\n            " + ", ".join("0x%08x" % i for i, _ in named) + "\n        " + m.group(3) + text[m.end():]
        for index, (_, name) in enumerate(named):
            if re.search(r'public static final int %s = \d+;' % name, text):
                text = re.sub(r'public static final int %s = \d+;' % name, 'public static final int %s = %d;' % (name, index), text)
            else:
                text = text.replace(m.group(1), 'public static final int %s = %d;\n        %s' % (name, index, m.group(1)), 1)
    open(java, "w", encoding="utf-8").write(text)

def rewrite_xml(text):
    for a in NEWER_ATTRS:
        text = re.sub(r'\s+(android|app):%s="[^"]*"' % a, '', text)
    return text

ids = set()
def scan_ids(text):
    for m in re.finditer(r'"@id/([A-Za-z0-9_]+)"', text):
        ids.add(m.group(1))

if os.path.isdir(work):
    shutil.rmtree(work)
os.makedirs(work)
res_dirs, packages = [], []
for name in sorted(os.listdir(aars)):
    src = os.path.join(aars, name, "res")
    man = os.path.join(aars, name, "AndroidManifest.xml")
    if not os.path.isdir(src):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read()).group(1)
    dst = os.path.join(work, "aar-res", name)
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            t = open(p, encoding="utf-8").read()
            scan_ids(t)
            t = rewrite_values(t) if os.path.basename(root).startswith("values") else rewrite_xml(t)
            open(p, "w", encoding="utf-8").write(t)
    res_dirs.append(dst)
    if pkg not in COMMITTED_R and pkg not in packages:
        packages.append(pkg)
for root, _, files in os.walk(app_res):
    for f in files:
        if f.endswith(".xml"):
            scan_ids(open(os.path.join(root, f), encoding="utf-8").read())
ids_dir = os.path.join(work, "ids-res", "values")
os.makedirs(ids_dir)
with open(os.path.join(ids_dir, "aapt1_ids.xml"), "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(ids):
        f.write('    <item type="id" name="%s"/>\n' % i)
    f.write("</resources>\n")
packages += APP_R_ALIASES
os.makedirs(gen, exist_ok=True)
os.makedirs(os.path.dirname(apk), exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", app_res,
       "-S", os.path.dirname(ids_dir)]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
rc = subprocess.call(cmd)
if rc == 0:
    for root, _, files in os.walk(gen):
        for f in files:
            if f == "R.java":
                restore_stripped(os.path.join(root, f))
sys.exit(rc)
