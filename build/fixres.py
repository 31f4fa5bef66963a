"""Rewrites the AARs' resources into the dialect of Debian's aapt v1, which predates aapt2:
<id name=../> becomes <item type="id" ../>, <macro> values are put in place of @macro/ references,
an attr named twice in one declare-styleable is kept once, an android: attr carries no format,
an id may be named before it is declared, a fraction dimen is an item, and folders for API levels past
the API 29 framework that aapt knows are left out."""
import os, re, shutil, sys

src, dst = sys.argv[1:]
shutil.rmtree(dst, ignore_errors=True)
macros = {}
texts = {}
for name in sorted(os.listdir(src)):
    res = os.path.join(src, name, 'res')
    if not os.path.isdir(res):
        continue
    for d, _, files in os.walk(res):
        if re.search(r'-v(3\d|[4-9]\d)\b', os.path.basename(d)):
            continue
        for f in files:
            path = os.path.join(d, f)
            out = os.path.join(dst, name, os.path.relpath(path, res))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if f.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
                texts[out] = text
            else:
                shutil.copy(path, out)

def styleable(m):
    seen = set()
    def attr(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)

for out, text in texts.items():
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*(?:/>|></id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    open(out, 'w', encoding='utf-8').write(text)
