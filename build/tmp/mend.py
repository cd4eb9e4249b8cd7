import sys
def sub(path, old, new, count=1):
    s=open(path).read()
    n=s.count(old)
    if n!=count:
        print(f"!! {path}: '{old[:70]}' found {n} times, expected {count}"); return
    s=s.replace(old,new); open(path,'w').write(s)
